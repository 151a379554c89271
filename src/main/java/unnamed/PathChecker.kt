package unnamed

/**
 * Launches a saved workspace (start binding 97, the workspace launcher): each item of the workspace,
 * terminals first, then desktop windows, file browsers and remote desktops, each by its sortOrder,
 * is posted on [uiBus] as the request that opens it.
 */
class PathChecker(
    @JvmField val paths: PathRepository,
    @JvmField val profiles: ProfileRepository2,
    @JvmField val uiBus: UiBus,
    @JvmField val liveClients: LiveClientRegistry,
    @JvmField val profileResolver: ProfileResolver,
) {
    /**
     * Opens the items of workspace [workspaceId]: a terminal item opens a tab on its profile, a
     * remote-desktop item that profile's desktop. Items whose profile is gone, of a kind no request
     * opens, or that the bus did not take are left out. Gives the number of items opened, or -1 when
     * there is no such workspace.
     */
    suspend fun launch(workspaceId: String): Int {
        paths.findWorkspace(workspaceId) ?: return -1
        val items = paths.itemsOf(workspaceId).sortedWith(compareBy({ rank(it.kind) }, { it.sortOrder }, { it.id }))
        var opened = 0
        for (item in items) {
            val (profile, title) = profileResolver.resolve(item) ?: continue
            val event = when (item.kind) {
                ItemKind.TERMINAL -> OpenSessionEvent(profile.id, title)
                ItemKind.DESKTOP -> OpenRemoteDesktop(profile.id)
                else -> null
            }
            if (event != null && uiBus.post(event)) opened++
        }
        return opened
    }

    private fun rank(kind: ItemKind): Int = when (kind) {
        ItemKind.TERMINAL -> 0
        ItemKind.WAYLAND -> 1
        ItemKind.FILE_BROWSER -> 2
        ItemKind.DESKTOP -> 3
    }
}

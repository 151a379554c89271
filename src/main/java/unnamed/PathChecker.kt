package unnamed

/**
 * Launches a saved workspace (start binding 97, the workspace launcher) through the app's
 * [WorkspaceLauncher]: its terminal items open per connection profile, then its file browsers and
 * remote desktops, each posted on [uiBus] as the request that opens it.
 */
class PathChecker(
    @JvmField val paths: PathRepository,
    @JvmField val profiles: ProfileRepository2,
    @JvmField val uiBus: UiBus,
    @JvmField val liveClients: LiveClientRegistry,
    @JvmField val profileResolver: ProfileResolver,
) {
    @JvmField val launcher = WorkspaceLauncher(paths, profiles, uiBus, liveClients, profileResolver)

    /**
     * Launches workspace [workspaceId] and gives the number of its items that succeeded, or -1 when
     * there is no such workspace; [WorkspaceLauncher.state] holds each item's outcome.
     */
    suspend fun launch(workspaceId: String): Int {
        paths.findWorkspace(workspaceId) ?: return -1
        launcher.launch(workspaceId)
        val state = launcher.state.value
        val items = when (state) {
            is WorkspaceCompleted -> state.items
            is WorkspaceCancelled -> state.items
            else -> return -1
        }
        return items.count { (it as ItemProgress).status == TaskStatus.Succeeded }
    }
}

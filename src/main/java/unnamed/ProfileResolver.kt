package unnamed

/**
 * Resolves what a workspace item opens (start binding 98): the saved connection profile it names,
 * through [profiles], and the title of the tab it opens.
 */
class ProfileResolver(
    @JvmField val liveClients: LiveClientRegistry,
    @JvmField val profiles: ProfileRepository2,
    @JvmField val settings: AppSettingsStore,
) {
    /**
     * The profile [item] opens with the tab title it gets (the item's session name, else the
     * profile's label); null when the item names no profile or the profile is gone.
     */
    suspend fun resolve(item: WorkspaceItem): Pair<ConnectionProfile, String>? {
        val profile = profiles.findProfile(item.connectionProfileId ?: return null) ?: return null
        return profile to (item.sessionName ?: profile.label)
    }
}

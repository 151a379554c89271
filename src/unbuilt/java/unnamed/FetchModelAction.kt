package unnamed

/** Looks up the stored profile for [profileId] and launches it; null when there is no such profile. */
internal class FetchModelAction(
    private val service: TerminalViewModel,
    private val profileId: String,
) : suspend () -> LaunchedSession? {
    override suspend fun invoke(): LaunchedSession? {
        // An unknown profileId returns null without calling the launcher.
        val profile = service.profileStore.find(profileId) ?: return null
        return service.launcher.launch(profile)
    }
}

package unnamed

import sh.haven.app.MainActivity

/** Loads the stored connections and posts the entry that [ComposeKeys.selectMatchingProfile]
 *  picks for [params] to the activity's bus. */
class ConnectionListLoader(
    private val activity: MainActivity,
    private val params: ConnectionParams,
) {
    suspend fun run() {
        val bus = activity.uiBus()
        val profiles = activity.connectionRepository.loadAllProfiles()
        // Loading finishes before posting, so the selection sees every stored profile.
        bus.post(ComposeKeys.selectMatchingProfile(profiles, params))
    }
}

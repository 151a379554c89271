package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
    /**
     * The session manager's sessions on [profileId]'s server, as it lists them; null when the
     * profile has no connected client, is gone, or the listing could not run.
     */
    suspend fun listSessions(profileId: String): List<String>? {
        val client = liveClients.findSession(profileId) ?: return null
        val profile = profiles.findProfile(profileId) ?: return null
        return try {
            withContext(Dispatchers.IO) { managerOf(profile).listSessions(client) }
        } catch (e: IllegalStateException) {
            null
        }
    }

    /**
     * Attaches [profileId]'s manager session [name] (null: a plain session) over the profile's live
     * connection: a tab's session already attached to the name answers, else a new session is
     * opened on the live client for a tab to take up. [NoConnection] without a connected client.
     */
    suspend fun attach(profileId: String, name: String?): AttachResult {
        val client = liveClients.findSession(profileId) ?: return NoConnection
        if (name != null) {
            when (val resolved = liveClients.resolve(profileId, name)) {
                is ResolvedSession -> return SessionAttached(resolved.sessionId)
                is ResolvedFailure -> return SessionAttached(resolved.sessionId)
                is ResolvedError -> return AttachFailed(resolved.message)
                null -> {}
            }
        }
        val profile = profiles.findProfile(profileId) ?: return AttachFailed("profile missing")
        val sessionId = liveClients.createSession(profileId, name ?: profile.label, client)
        liveClients.attachTunnel(managerOf(profile), sessionId, profileId)
        return SessionCreated(sessionId)
    }

    private fun managerOf(profile: ConnectionProfile): AuthProfile =
        AuthProfile.entries.firstOrNull { it.name == profile.sessionManager } ?: AuthProfile.NONE
}

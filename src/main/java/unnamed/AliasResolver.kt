package unnamed

import android.content.Context
import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The rclone sessions (start binding 73): a profile is connected to its remote once rclone knows
 * the remote; the Files tab resolves a connected profile to that remote. Each connect is written
 * to the connection log.
 */
class AliasResolver(
    @JvmField val source: FileSystemFactory,
    val context: Context,
    @JvmField val logRepository: ConnectionLogRepository,
) {
    /** Connected profiles by id, each with its remote's name. */
    val sessions = MutableStateFlow<Map<String, String>>(emptyMap())

    /** The OAuth runs still waiting for the browser's callback, by profile id ([OAuthWatcher] drops each when it ends). */
    @JvmField val pending = ConcurrentHashMap<String, Future<*>>()

    /** The last message for the user about each profile's rclone remote (an OAuth failure, timeout or cancel). */
    val messages = MutableStateFlow<Map<String, String>>(emptyMap())

    /** The rclone library that hosts the OAuth callback server; a timed-out OAuth stops it. */
    @JvmField val runner: RcloneClient = source

    suspend fun connect(profileId: String, remoteName: String) {
        val known = try {
            withContext(Dispatchers.IO) {
                source.initialize()
                remoteName in source.listRemotes()
            }
        } catch (e: Exception) {
            Log.e("RcloneSessionMgr", "rclone unavailable for '$remoteName'", e)
            false
        }
        if (!known) {
            logRepository.logEvent(profileId, ConnectionStatus2.FAILED, details = "rclone remote '$remoteName' is not configured")
            error("rclone remote '$remoteName' is not configured")
        }
        sessions.update { it + (profileId to remoteName) }
        logRepository.logEvent(profileId, ConnectionStatus2.CONNECTED, details = remoteName)
    }

    fun disconnect(profileId: String) {
        sessions.update { it - profileId }
    }

    fun isConnected(profileId: String): Boolean = sessions.value.containsKey(profileId)

    fun getRemoteName(profileId: String): String? = sessions.value[profileId]

    /** The Files tab's names: whether [sourceId] is a connected rclone profile, and its remote. */
    fun hasAlias(sourceId: String): Boolean = isConnected(sourceId)

    fun resolveAlias(sourceId: String): String? = getRemoteName(sourceId)

    /**
     * [profileId]'s remote [remoteName] finished OAuth: [token], when given, is saved in the
     * remote's config, and the profile is connected to the remote.
     */
    fun markAuthorized(profileId: String, remoteName: String, token: String?) {
        if (!token.isNullOrBlank()) {
            source.rpc("config/update", JSONObject().put("name", remoteName).put("parameters", JSONObject().put("token", token)))
        }
        sessions.update { it + (profileId to remoteName) }
    }

    fun showMessage(profileId: String, message: String) {
        messages.update { it + (profileId to message) }
    }

    /** Writes [status] to [profileId]'s connection log, as a failure when [isError]. */
    fun setStatus(profileId: String, status: String, isError: Boolean) {
        runBlocking {
            logRepository.logEvent(profileId, if (isError) ConnectionStatus2.FAILED else ConnectionStatus2.CONNECTED, details = status)
        }
    }
}

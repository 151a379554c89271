package unnamed

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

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
}

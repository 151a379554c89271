package unnamed

import android.util.Log
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The Reticulum sessions (start binding 45): each runs a shell over rnsh on its destination through
 * the transport ([pathResolver]); the shell's output goes to the session's [ConfigLoader] and its end
 * marks the session DISCONNECTED. A connected session also gives its profile's SFTP endpoint (an
 * sftp-server run over rnsh on the same destination).
 */
class ConnectionRegistry(
    private val pathResolver: PathResolver,
    private val portForwardManager: PortForwardManager,
) {
    val sessions = MutableStateFlow<Map<String, SessionState>>(emptyMap())

    /** Links to [destinationHash], starts the shell there and gives back the new session's id. */
    suspend fun connect(profileId: String, label: String, destinationHash: String, output: ConfigLoader): String {
        val sessionId = UUID.randomUUID().toString()
        val transport = Transport2(pathResolver.runTransport(destinationHash, SHELL))
        val session = ReticulumSession(sessionId, destinationHash, null, transport, output, ActionLambda(sessionId, this, 28.toByte()))
        sessions.update {
            it + (sessionId to SessionState(sessionId, profileId, label, ConnectionState.CONNECTED, destinationHash, session, null))
        }
        session.scope.launch {
            transport.output.collect { bytes -> output.invoke(bytes, 0, bytes.size) }
            // A session already closed reports nothing; output ending on its own ends the session.
            if (!session.closed) {
                Log.d("ReticulumSession", "Output flow ended for ${session.sessionName}")
                session.listener.invoke(true)
            }
        }
        return sessionId
    }

    fun updateState(sessionId: String, state: ConnectionState) {
        sessions.update { current ->
            val existing = current[sessionId] ?: return@update current
            current + (sessionId to SessionState.`copy$default`(existing, state, null, null, 96))
        }
    }

    fun hasConnections(profileId: String): Boolean = sessions.value.values.any { it.profileId == profileId }

    fun getConnections(profileId: String): List<SessionState> = sessions.value.values.filter { it.profileId == profileId }

    /**
     * The SFTP client of [profileId]'s connected session, running [sftpServer] (the sftp-server's
     * path on the far side) over rnsh; made on first use and kept with the session. Null when the
     * profile has no connected session.
     */
    fun findSftpEndpoint(profileId: String, sftpServer: String): SftpClient2? {
        val existing = getConnections(profileId).firstOrNull { it.status == ConnectionState.CONNECTED } ?: return null
        existing.sftpSession?.let { return it }
        val client = SftpClient2(pathResolver, existing.destinationHash, sftpServer)
        sessions.update { it + (existing.sessionId to SessionState.`copy$default`(existing, null, null, client, 40)) }
        return client
    }

    /** Removes the session and closes its shell and its SFTP client. */
    fun disconnect(sessionId: String) {
        val existing = sessions.value[sessionId] ?: return
        sessions.update { it - sessionId }
        try {
            existing.reticulumSession?.close()
            existing.sftpSession?.close()
        } catch (e: Exception) {
            Log.e("ReticulumSessionManager", "tearDown failed for $sessionId", e)
        }
    }

    fun clearAll() {
        sessions.value = emptyMap()
    }

    private companion object {
        val SHELL = listOf("sh", "-i")
    }
}

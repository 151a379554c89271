package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * The live SSH clients, one per connection profile (the SSH session manager). [connect] opens a
 * profile's client with its host key checked through [hostKeyPrompter] and records the outcome in
 * [connectionLog]; a failed connect is also reported to the user on [eventBus]. Callers that run
 * commands on a profile's connection find its client with [findSession].
 */
class LiveClientRegistry(
    private val hostKeyPrompter: HostKeyPrompter,
    private val connectionLog: ConnectionLogRepository,
    private val eventBus: EventBus,
) {
    /** The clients by profile id. */
    private val clients = MutableStateFlow<Map<String, SshClient>>(emptyMap())

    /**
     * Connects [profileId] to [connection], replacing the profile's earlier client. A new or
     * changed host key is put to the user through [HostKeyPrompter.check]; a refused key fails
     * with [HostKeyRejectedException]. Failures are rethrown after they are logged.
     */
    suspend fun connect(
        profileId: String,
        connection: ConnectionUri,
        availableIdentities: List<KeyCredential> = emptyList(),
        callbacks: SessionCallbacks? = null,
    ): SshClient {
        disconnect(profileId)
        val client = SshClient()
        val started = System.currentTimeMillis()
        try {
            client.connect(connection, null, availableIdentities, { hostKeyPrompter.check(it) }, callbacks)
        } catch (e: Throwable) {
            client.disconnect()
            val reason = e.message ?: e.javaClass.simpleName
            connectionLog.logEvent(profileId, ConnectionStatus2.FAILED, System.currentTimeMillis() - started, reason)
            eventBus.emitError("Connection to ${connection.host} failed: $reason")
            throw e
        }
        clients.update { it + (profileId to client) }
        connectionLog.logEvent(profileId, ConnectionStatus2.CONNECTED, System.currentTimeMillis() - started)
        return client
    }

    /**
     * The client registered for [profileId], or null. A client whose connection has dropped is
     * still returned; running a command on it throws IllegalStateException.
     */
    fun findSession(profileId: String): SshClient? = clients.value[profileId]

    /** Suspends until [profileId] has a connected client; returns true then. */
    suspend fun awaitConnected(profileId: String): Boolean {
        clients.first { it[profileId]?.isConnected == true }
        return true
    }

    /** Closes and forgets the client of [profileId], logging the disconnect; nothing happens without one. */
    suspend fun disconnect(profileId: String) {
        var removed: SshClient? = null
        clients.update { current ->
            removed = current[profileId]
            current - profileId
        }
        val client = removed ?: return
        client.disconnect()
        connectionLog.logEvent(profileId, ConnectionStatus2.DISCONNECTED)
    }
}

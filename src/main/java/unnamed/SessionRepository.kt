package unnamed

import com.jcraft.jsch.JSchException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The SSH sessions by id ([sessions]) and the local forwards that desktop tabs hold open over
 * them ([tunnels], one per profile). [open] takes a forward already listening on a session and
 * returns the lease the tab closes when it is done with it; when the session ends first,
 * [endTunnels] closes its tunnels and tells each tab through the onClosed it gave.
 */
abstract class SessionRepository(
    @JvmField val sessions: StateFlow<Map<String, SessionRecord>>,
) {
    @JvmField
    val tunnels = ConcurrentHashMap<String, TunnelEntry>()

    /** The sessions by id, as the keep-alive service's network collector (ConnectionCollector) reads them. */
    @JvmField
    val sessionsState: StateFlow<Map<String, SessionRecord>> = sessions

    /** The onClosed callbacks of the tunnels not yet released, by handle. */
    private val held = ConcurrentHashMap<Any, Function0<*>>()

    /**
     * Records [profileId]'s forward on [localPort] over the session [sessionId], closing the
     * profile's earlier one.
     */
    fun open(sessionId: String, profileId: String, localPort: Int, onClosed: Function0<*>): TunnelCloser {
        tunnels[profileId]?.let { TunnelCloser(this, it).close() }
        val handle = Any()
        held[handle] = onClosed
        val entry = TunnelEntry(profileId, sessionId, localPort, handle)
        tunnels[profileId] = entry
        return TunnelCloser(this, entry)
    }

    /** The client of [profileId]'s connected session, or null. */
    fun getSshSession(profileId: String): SshClient? =
        sessions.value.values.firstOrNull { it.profileId == profileId && it.state == ConnectionState9.CONNECTED }?.session

    /**
     * An SFTP channel opened on [profileId]'s connected session, or null when it has none or its server
     * refuses the channel (TransportSelector's AUTO then falls back to SCP).
     */
    fun getSftpSession(profileId: String): SftpSession? = getSshSession(profileId)?.let { client ->
        try {
            client.openSftp()
        } catch (e: JSchException) {
            null
        }
    }

    /** An SFTP channel on [profileId]'s connected session, or null, as [getSftpSession]. */
    fun getChannel(profileId: String): SftpSession? = getSftpSession(profileId)

    /** An SFTP channel on [profileId]'s connected session; fails when the profile has none. */
    fun openSession(profileId: String): SftpSession =
        getSftpSession(profileId) ?: throw IllegalStateException("SSH session not connected")

    /** Waits up to [timeoutMs] for [profileId] to have a connected session; true when it has one. */
    suspend fun waitForSession(timeoutMs: Long, profileId: String): Boolean =
        withTimeoutOrNull(timeoutMs) { sessions.first { current -> current.values.any { it.profileId == profileId && it.state == ConnectionState9.CONNECTED } } } != null

    /**
     * Starts reconnecting the session [sessionId] in the background (the keep-alive service calls
     * it, as `reconnect`, for a dropped session when the network comes back).
     */
    @JvmName("reconnect")
    fun reconnectSession(sessionId: String) {
        reconnectInBackground(sessionId)
    }

    /** Reconnects the session [sessionId] without waiting for it. */
    protected abstract fun reconnectInBackground(sessionId: String)

    /**
     * Reconnects [sessionId] in the background: the runnable (StringTaskRunnable) the SSH session
     * manager hands its client's executor when a session's reader ends and its profile reconnects.
     */
    fun process(sessionId: String) {
        reconnectInBackground(sessionId)
    }

    /** The connection log the sessions' connect and disconnect events go to (StateChangeCoroutine's reconnect trace). */
    abstract val logRepository: ConnectionLogRepository

    /** Forgets the onClosed of the tunnel [handle] stands for. */
    fun release(handle: Any?) {
        if (handle != null) held.remove(handle)
    }

    /** Closes the tunnels over [sessionId], then calls each one's onClosed. */
    protected fun endTunnels(sessionId: String) {
        for (entry in tunnels.values.filter { it.host == sessionId }) {
            val onClosed = held[entry.handle] ?: continue
            TunnelCloser(this, entry).close()
            onClosed.invoke()
        }
    }

    /**
     * True when the session [sessionId] still has its connection (its client is connected); a
     * session that counts as connected after its connection went is detached.
     */
    fun isAttached(sessionId: String): Boolean = sessions.value[sessionId]?.session?.isConnected == true

    companion object {
        /** [repository]'s sessions opened for the profile [profileId], in any state. */
        @JvmStatic
        fun sessionsFor(repository: SessionRepository, profileId: String): List<SessionRecord> =
            repository.sessions.value.values.filter { it.profileId == profileId }

        /** Closes the session [sessionId] of [manager] and forgets it (a terminal tab's close). */
        @JvmStatic
        fun closeSession(manager: LiveClientRegistry, sessionId: String): Any? {
            manager.remove(sessionId)
            return Unit
        }
    }
}

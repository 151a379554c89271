/*
 * Keeps an observable map of serial Bluetooth sessions keyed by a random id, and moves each one
 * through connect, status changes and teardown. startSession adds a CONNECTING entry. connect
 * opens an RFCOMM connection on the IO dispatcher and writes it back into that entry. disconnect
 * removes the entry first and closes its resources later on a single background thread. Every
 * write to the map goes through an atomic update or compareAndSet loop, so concurrent callers do
 * not overwrite each other's changes.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class BtSerialSessionManager(val context: Context) {

    val lazyValue = LazyValue(ManagerLambda(this, 14))
    val sessionCache = ActionItem(this, 9)
    /**
     * Single source of truth for all sessions; entries are replaced with copies, never mutated, so
     * each read of value is a consistent snapshot.
     */
    val sessionsState = MutableStateFlow<Map<String, SessionSnapshot>>(emptyMap())
    val sessionsScope = sessionsState.asStateFlow()
    /**
     * One worker thread, so teardowns run one at a time, in submission order, off the caller's
     * thread.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory(1))

    /**
     * Reads the map once and keeps entries that are CONNECTED or CONNECTING; ERROR entries and
     * entries in any other status are left out.
     */
    fun getActiveSessions(): ArrayList<SessionSnapshot> {
        val candidates = sessionsState.value.values
        val result = ArrayList<SessionSnapshot>()
        for (candidate in candidates) {
            if (candidate.status == SessionStatus.CONNECTED || candidate.status == SessionStatus.CONNECTING) {
                result.add(candidate)
            }
        }
        return result
    }

    suspend fun connect(sessionId: String) {
        // An unknown id throws IllegalStateException through error() rather than returning
        // quietly.
        val session = sessionsState.value[sessionId] ?: error("Session $sessionId not found")
        val channel = session.channel
        val connection = session.connection
        // A session that already holds a channel or a connection is treated as connected, so
        // repeated calls do not open a second socket.
        if (connection != null || channel != null) {
            return
        }
        if (session.macAddress.isEmpty()) {
            error("No device address for $sessionId")
        }
        val opened: RfcommConnection
        try {
            // The blocking RFCOMM open runs on Dispatchers.IO, so the caller's thread is not held
            // while the socket connects.
            opened = withContext(Dispatchers.IO, ConnectBlock(this, session, null, 3)) as RfcommConnection
        } catch (e: Exception) {
            Log.e("BtSerialSessionManager", "RFCOMM connect failed for " + LogSanitizer.mask(session.deviceName) + ": " + e.message)
            // Marks the entry ERROR before rethrowing, so observers see the failure even if the
            // caller ignores the exception.
            updateState(sessionId, SessionStatus.ERROR)
            throw e
        }
        // The update lambda may run more than once under contention; stored ends up holding the
        // result of the attempt that was committed.
        var stored = false
        sessionsState.update { currentState ->
            val existing = currentState[sessionId]
            stored = existing != null
            if (existing != null) {
                currentState + (sessionId to existing.copy(status = SessionStatus.CONNECTED, remoteName = opened.remoteName, connection = opened))
            } else {
                currentState
            }
        }
        // The entry vanished while the socket was opening, for example through disconnect, so
        // nothing owns the socket and it is closed here.
        if (!stored) {
            try {
                opened.socket.close()
            } catch (_: Throwable) {
            }
        }
    }

    fun disconnect(sessionId: String) {
        val existing = sessionsState.value[sessionId] ?: return
        // Removing the entry before teardown means a racing connect finds no entry and closes its
        // own socket instead of storing it.
        sessionsState.update { it - sessionId }
        executor.execute(TearDownTask(this, existing, 10))
    }

    fun updateState(sessionId: String, status: SessionStatus) {
        // Retries until compareAndSet wins. An unknown id leaves the map unchanged, and that swap
        // still succeeds, so the loop ends.
        while (true) {
            val currentState = sessionsState.value
            val current = currentState[sessionId]
            val next = if (current == null) {
                currentState
            } else {
                currentState + (sessionId to current.copy(status = status))
            }
            if (sessionsState.compareAndSet(currentState, next)) {
                return
            }
        }
    }

    companion object {
        @JvmStatic
        fun startSession(manager: BtSerialSessionManager, profileId: String, deviceName: String, macAddress: String): String {
            val id = UUID.randomUUID().toString()
            val sessionsState = manager.sessionsState
            while (true) {
                val currentState = sessionsState.value
                // The snapshot starts CONNECTING with its three trailing fields null, so a later
                // connect does not take its early return.
                val snapshot = SessionSnapshot(id, profileId, deviceName, SessionStatus.CONNECTING, macAddress, null, null, null)
                if (sessionsState.compareAndSet(currentState, currentState + (id to snapshot))) {
                    return id
                }
            }
        }

        @JvmStatic
        fun tearDown(session: SessionSnapshot) {
            // Closes the channel when one exists and otherwise only the raw socket. Errors from
            // the socket close are swallowed, and any other failure is logged with the session id
            // and never rethrown.
            runCatching {
                val channel = session.channel
                if (channel != null) {
                    channel.close()
                } else {
                    val connection = session.connection
                    connection?.let {
                        try {
                            it.socket.close()
                        } catch (_: Throwable) {
                        }
                    }
                }
            }.exceptionOrNull()?.let { cause ->
                Log.e("BtSerialSessionManager", "tearDown failed for " + session.id, cause)
            }
        }
    }
}

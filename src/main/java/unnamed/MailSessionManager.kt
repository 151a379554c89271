/*
 * Keeps the mail sessions in one immutable map held by sessionsState, keyed by a random UUID per
 * session, and derives snapshots and flows from it. Every write reads the current map, builds a
 * new one and retries compareAndSet until no other writer got in between, so readers never see a
 * half-updated map. createSession adds a CONNECTING session. login then runs that session's engine
 * and moves it to CONNECTED through markConnected, or to ERROR. The getters look up sessions and
 * their engines in the map's insertion order.
 */
package unnamed

import android.util.Log
import com.sun.mail.util.MailConnectException
import kotlinx.coroutines.SupervisorJob
import java.util.Collections
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MailSessionManager(val engines: Map<EngineKey, MailEngine>) : MailSource {
    val sessionsState: ValueStateFlow<Map<String, MailSession>> =
        MailScreensKt.wrapValue(emptyMap<String, MailSession>())
    val sessionsFlow = FlowConverter.toFlow(sessionsState)
    /**
     * SupervisorJob keeps one failed child coroutine, such as a single disconnect in shutDown,
     * from cancelling the scope's other work.
     */
    val scope = CommonUtils.createScope(
        ContextsKt.plus(
            SupervisorJob(),
            IoDispatchers.io
        )
    )

    /** Every session, in the order they were created. */
    val accounts: Flow<List<MailSession>> = sessionsState.map { it.values.toList() }

    /** Whether an IMAP session is connected: the mail watcher polls only then. */
    val pollerSession: Flow<Boolean> = sessionsState.map { sessions ->
        sessions.values.any { it.engine == EngineKey.IMAP && it.status == SessionStatus.CONNECTED }
    }

    init {
        DispatcherDefaults.defaultDispatcher
    }

    /**
     * Returns the new id. Copying into a LinkedHashMap keeps creation order; the first session
     * gets a one-entry singletonMap instead. If compareAndSet loses a race, the loop rebuilds from
     * the newer map, so no concurrent insert is dropped.
     */
    fun createSession(profileId: String, label: String, engine: EngineKey): String {
        val sessionId = UUID.randomUUID().toString()
        val session = MailSession(sessionId, profileId, label, engine, SessionStatus.CONNECTING, null)
        while (true) {
            val current = sessionsState.value
            val map: Map<String, MailSession> = if (current.isEmpty()) {
                Collections.singletonMap(sessionId, session)
            } else {
                LinkedHashMap(current).apply {
                    put(sessionId, session)
                }
            }
            if (sessionsState.compareAndSet(current, map)) {
                return sessionId
            }
        }
    }

    /**
     * Copies the sessions that are connected at the moment of the call; later state changes do not
     * alter the returned list.
     */
    fun getConnectedSessions(): ArrayList<MailSession> {
        val list = ArrayList<MailSession>()
        for (obj in sessionsState.value.values) {
            if (obj.status == SessionStatus.CONNECTED) {
                list.add(obj)
            }
        }
        return list
    }

    fun getConnectedSessionId(profileId: String): String? {
        return sessionsState.value.values
            .firstOrNull { it.profileId == profileId && it.status == SessionStatus.CONNECTED }
            ?.sessionId
    }

    /**
     * Like getConnectedSessionId, the first CONNECTED session of the profile in map order wins.
     * Returns null when the profile has none, or when its engine key has no entry in engines.
     */
    fun getConnectedEngine(profileId: String): MailEngine? {
        val session = sessionsState.value.values.firstOrNull {
            it.profileId == profileId && it.status == SessionStatus.CONNECTED
        }
        return if (session != null) engines[session.engine] else null
    }

    fun getEngineForSession(sessionId: String): MailEngine? {
        val session = sessionsState.value[sessionId]
        if (session != null) {
            return engines[session.engine]
        }
        return null
    }

    /**
     * Precondition: the id came from createSession and is still in the map; otherwise this throws
     * IllegalStateException.
     */
    suspend fun login(sessionId: String, params: LoginParams) {
        val session = sessionsState.value[sessionId]
        if (session == null) {
            throw IllegalStateException("Session $sessionId not found")
        }
        val engineKey = session.engine
        val engine = engines[engineKey]
        if (engine == null) {
            return Checks.failWith(engineKey, "No mail engine registered for ")
        }
        // Auth and connect failures are rethrown untouched, so the session keeps its current
        // status. Any other exception marks the session ERROR before it propagates.
        try {
            engine.login(sessionId, params)
            markConnected(sessionId)
        } catch (e: MailAuthException) {
            throw e
        } catch (e: MailConnectException) {
            throw e
        } catch (e: Exception) {
            Log.w("MailSessionMgr", "Mail login failed for session $sessionId", e)
            // Falls back to the class name, so a SocketTimeoutException with no message stores
            // SocketTimeoutException as its text.
            val message = e.message ?: e.javaClass.simpleName
            while (true) {
                val value = sessionsState.value
                val map = value
                var updated = map
                val existing = map[sessionId]
                // If the session vanished meanwhile, updated stays the same map. The compareAndSet
                // then succeeds and the exception is still rethrown.
                if (existing != null) {
                    val replacement = MailSession.copyWithStatus(
                        existing,
                        SessionStatus.ERROR,
                        message
                    )
                    updated = if (map.isEmpty()) {
                        Collections.singletonMap(sessionId, replacement)
                    } else {
                        LinkedHashMap(map).apply {
                            put(sessionId, replacement)
                        }
                    }
                }
                if (sessionsState.compareAndSet(value, updated)) {
                    throw e
                }
            }
        }
    }

    /**
     * An unknown id leaves the map unchanged, and swapping in that same map ends the loop at once.
     */
    fun markConnected(sessionId: String) {
        while (true) {
            val value = sessionsState.value
            val map = value
            var updated = map
            val existing = map[sessionId]
            if (existing != null) {
                val replacement = MailSession.copyWithStatus(
                    existing,
                    SessionStatus.CONNECTED,
                    null
                )
                updated = if (map.isEmpty()) {
                    Collections.singletonMap(sessionId, replacement)
                } else {
                    LinkedHashMap(map).apply {
                        put(sessionId, replacement)
                    }
                }
            }
            if (sessionsState.compareAndSet(value, updated)) return
        }
    }

    /**
     * Signs the closed sessions out of their engines, on [scope]: the IMAP engine closes the store
     * it keeps for each session.
     */
    fun shutDown(engines: List<Pair2<String, MailEngine?>>) {
        // Returns before any disconnect runs. Entries whose engine is null or not ImapAccounts are
        // skipped. The parameter shadows the engines property.
        scope.launch {
            for (pair in engines) {
                (pair.second as? ImapAccounts)?.disconnect(pair.first)
            }
        }
    }
}

package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Puts a profile's saved port-forward rules on its SSH session: once a session of [liveClients]
 * is CONNECTED, each enabled rule of its profile in [forwardRules] is started on the session's
 * client (LOCAL: a listener here carried to the target through the server; REMOTE: the server
 * listens and carries back to the target; DYNAMIC: a SOCKS5 listener here). The forwards running
 * on each session, with the port each was bound on, are in [forwards].
 */
class ConnectionService(
    private val liveClients: LiveClientRegistry,
    private val forwardRules: PortForwardRules,
) {
    /** The forwards started on each session, by session id. */
    @JvmField
    val forwards = MutableStateFlow<Map<String, List<PortForwardInfo>>>(emptyMap())

    /** The sessions whose rules have been applied; a reconnect makes a new session id. */
    private val applied = java.util.concurrent.ConcurrentHashMap.newKeySet<String>()

    /**
     * Watches the sessions on [scope] and applies the rules of each one that connects; the
     * forwards of sessions that are gone are dropped from [forwards].
     */
    fun start(scope: CoroutineScope): Job = scope.launch(Dispatchers.IO) {
        liveClients.sessions.collect { sessions ->
            applied.retainAll(sessions.keys)
            forwards.update { current -> current.filterKeys { it in sessions } }
            for (record in sessions.values) {
                if (record.state == ConnectionState9.CONNECTED && applied.add(record.id)) {
                    applyRules(record.id)
                }
            }
        }
    }

    /** Starts the enabled rules of the profile of session [sessionId]; a rule that fails is logged and skipped. */
    suspend fun applyRules(sessionId: String) {
        val record = liveClients.find(sessionId) ?: return
        @Suppress("UNCHECKED_CAST")
        val rules = forwardRules.observeRules(record.profileId).first() as List<PortForwardRule>
        val infos = rules.filter { it.enabled }.map {
            PortForwardInfo(it.id, it.type, it.bindAddress, it.bindPort, it.targetHost, it.targetPort, false, 0)
        }
        withContext(Dispatchers.IO) { addPortForwards(sessionId, infos) }
    }

    /** Starts each of [infos] on session [sessionId], as [addPortForward] does. */
    fun addPortForwards(sessionId: String, infos: List<PortForwardInfo>) {
        for (info in infos) {
            try {
                addPortForward(sessionId, info)
            } catch (e: Exception) {
                Log.w(TAG, "Port forward ${info.ruleId} could not start: ${e.message}")
            }
        }
    }

    /**
     * Starts [info] on session [sessionId]'s client and records it with the port it was bound on;
     * returns that record. Fails when the session is not connected or the forward is refused.
     */
    fun addPortForward(sessionId: String, info: PortForwardInfo): PortForwardInfo {
        val record = liveClients.find(sessionId)
        val client = record?.session?.takeIf { record.state == ConnectionState9.CONNECTED && it.isConnected }
            ?: throw IllegalStateException("Session $sessionId is not connected")
        val bound = when (info.type) {
            ForwardType.LOCAL -> client.addLocalForward(info.bindAddress, info.bindPort, info.targetHost, info.targetPort)
            ForwardType.REMOTE -> {
                client.addRemoteForward(info.bindAddress, info.bindPort, info.targetHost, info.targetPort)
                info.bindPort
            }
            ForwardType.DYNAMIC -> client.openDynamicForward(info.bindPort, info.bindAddress)
        }
        val started = PortForwardInfo.withActualBoundPort(info, bound)
        forwards.update { current -> current + (sessionId to (current[sessionId].orEmpty() + started)) }
        Log.i(TAG, "Forward ${info.ruleId} (${info.type}) on ${info.bindAddress}:$bound for session $sessionId")
        return started
    }

    private companion object {
        const val TAG = "ConnectionService"
    }
}

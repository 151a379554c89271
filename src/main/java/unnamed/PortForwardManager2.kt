/*
 * Keeps a list of port-forward rules, saved as JSON in shared preferences, and runs each TCP rule
 * as a loopback forward through the store's client for the rule's tunnel config. Rule edits go
 * through a mutex that updates the rules flow and persists it; only after that is the rule started
 * or stopped. startRule always stops an earlier run of the same id first. Running rules are
 * tracked in activeJobs and mirrored into two flows keyed by rule id. A separate path watches the
 * store's SOCKS5 servers, publishes their bound ports per tunnel, and writes those ports and the
 * auto-proxy flag as files in the cache directory.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class PortForwardManager2(
    context: Context,
    internal val store: CallDispatcher,
) {
    private val cacheDir: File? = context.cacheDir
    /** Where the rules and the auto-proxy-guests switch are kept (null without a context's preferences). */
    @JvmField val prefs: SharedPreferences? = context.getSharedPreferences("haven_tunnel_port_forwards", 0)
    val dispatcher = CoroutineDefaults.IO
    /**
     * All rule setup coroutines and the SOCKS5 watcher run on this scope.
     */
    private val scope: CoroutineScope = createScope(CoroutineContexts.newEmptyBuilder() + dispatcher)
    /**
     * Serialises each read-modify-write of rulesState together with persistRules, so concurrent
     * adds or removes cannot drop each other's change.
     */
    private val mutex = Mutex2()
    val rulesState = wrapValue<List<ResultWrapper>>(emptyList())
    val rulesFlow: StateFlow<List<ResultWrapper>> = rulesState.asStateFlow()
    /**
     * Rule id to the client the rule was started on; only rules whose forward started successfully
     * appear here.
     */
    val tunnelEndpoints = wrapValue<Map<String, TunnelHolder>>(emptyMap())
    val tunnelEndpointsFlow: StateFlow<Map<String, TunnelHolder>> = tunnelEndpoints.asStateFlow()
    /**
     * Keyed by rule id, each value is a one-element list holding that rule, set only once its
     * forward has started.
     */
    val forwardsByTunnel = wrapValue<Map<String, List<ResultWrapper>>>(emptyMap())
    val forwardsByTunnelFlow: StateFlow<Map<String, List<ResultWrapper>>> = forwardsByTunnel.asStateFlow()
    val socks5Ports = wrapValue<Map<String, Int>>(emptyMap())
    val socks5PortsFlow: StateFlow<Map<String, Int>> = socks5Ports.asStateFlow()
    /** The auto-proxy-guests switch (the tunnels screen's, ReceiverCallback kind 24 sets it and its preference). */
    @JvmField val autoProxyGuests = wrapValue(prefs?.getBoolean("auto_proxy_guests", false) ?: false)
    val autoProxyGuestsFlow: StateFlow<Boolean> = autoProxyGuests.asStateFlow()

    /** The five flows above, in their order, under the names the tunnels screen's view model reads. */
    @JvmField val activeRules = FlowStateAdapter(rulesFlow)
    @JvmField val ruleStatus = FlowStateAdapter(tunnelEndpointsFlow)
    @JvmField val ruleErrors = FlowStateAdapter(forwardsByTunnelFlow)
    @JvmField val ruleProgress = FlowStateAdapter(socks5PortsFlow)
    @JvmField val ruleEvents = FlowStateAdapter(autoProxyGuestsFlow)

    /**
     * Rule id to the handle stopRule uses to tear a running forward down.
     */
    val activeJobs = ConcurrentHashMap<String, ActionHolder>()
    val keys = ConcurrentHashMap.newKeySet<String>()
    /**
     * Guards refreshSocks5Ports so the port map and the proxy files are written by one caller at a
     * time.
     */
    val lock = Any()

    /**
     * Runs in order: the flag file is made to match the saved switch, saved rules load, then the
     * loaded rules start and the SOCKS5 watch begins in the background.
     */
    init {
        setAutoProxy(autoProxyGuests.value)

        val saved = prefs?.getString("rules_json", null)
        if (saved != null) {
            // Skips entries with a blank tunnel config id, a local port outside 0..65535, a blank
            // host or a remote port outside 1..65535; e.g. localPort 0 is kept but remotePort 0
            // drops the entry. A failure to parse the whole string yields an empty list.
            rulesState.value = kotlin.runCatching {
                val arr = JSONArray(saved)
                buildList {
                    for (i in 0 until arr.length()) {
                        val obj = arr.optJSONObject(i) ?: continue
                        // A blank id gets a fresh random UUID, so that rule's id differs on each
                        // load until the list is persisted again.
                        val id = obj.optString("id").ifBlank { UUID.randomUUID().toString() }
                        val configId = obj.optString("tunnelConfigId").takeUnless { it.isBlank() } ?: continue
                        val protocol = kotlin.runCatching {
                            // An unknown or missing protocol name falls back to TCP.
                            Point2.valueOf(obj.optString("protocol", Point2.TCP.name))
                        }.getOrDefault(Point2.TCP)
                        val localPort = obj.optInt("localPort", -1)
                        val remoteHost = obj.optString("remoteHost").trim()
                        val remotePort = obj.optInt("remotePort", -1)
                        if (localPort !in 0..65535 || remoteHost.isEmpty() || remotePort !in 1..65535) continue
                        add(ResultWrapper(id = id, tunnelConfigId = configId, protocol = protocol, localPort = localPort, remoteHost = remoteHost, remotePort = remotePort))
                    }
                }
            }.getOrElse { emptyList() }
        }
        val loaded = rulesState.value

        scope.launch {
            loaded.forEach { startRule(it) }
        }

        scope.launch {
            // Each emission of the store's server map rebuilds the SOCKS5 ports and proxy files.
            store.socksServers.collect { refreshSocks5Ports() }
        }
    }

    suspend fun addRule(tunnelConfigId: String, protocol: Point2, localPort: Int, remoteHost: String, remotePort: Int): ResultWrapper? {
        // All checks run before any state is touched; the host is trimmed only after the blank
        // check.
        if (localPort !in 0..65535) Logger4.throwIllegalArgumentMessage<Unit>("Local port must be between 0 and 65535")
        if (remoteHost.isBlank()) Logger4.throwIllegalArgumentMessage<Unit>("Remote host is required")
        if (remotePort !in 1..65535) Logger4.throwIllegalArgumentMessage<Unit>("Remote port must be between 1 and 65535")

        val available = remoteHost.trim()

        val rule = ResultWrapper(
            id = ColumnMapHelper.newId(),
            tunnelConfigId = tunnelConfigId,
            protocol = protocol,
            localPort = localPort,
            remoteHost = available,
            remotePort = remotePort,
        )
        mutex.withLock {
            val updated = rulesState.value + rule
            rulesState.value = updated
            persistRules(updated)
        }
        startRule(rule)
        // If the rule was removed while it was being started, its forward is torn down again so
        // nothing keeps running for it.
        if (rulesState.value.none { it.id == rule.id }) stopRule(rule.id)
        return rule
    }

    suspend fun removeRuleById(id: String) {
        mutex.withLock {
            val updated = rulesState.value.filter { it.id != id }
            rulesState.value = updated
            persistRules(updated)
        }
        stopRule(id)
    }

    suspend fun removeRulesForTunnel(tunnelId: String) {
        // A quick check outside the lock; the list is filtered again under the lock, since it may
        // change in between.
        if (rulesState.value.none { it.tunnelConfigId == tunnelId }) return
        val removedRules = mutex.withLock {
            val removed = rulesState.value.filter { it.tunnelConfigId == tunnelId }
            if (removed.isNotEmpty()) {
                val updated = rulesState.value.filter { it.tunnelConfigId != tunnelId }
                rulesState.value = updated
                persistRules(updated)
            }
            removed
        }
        // Stopping runs outside the lock.
        removedRules.forEach { stopRule(it.id) }
    }

    /**
     * Writes the whole list, replacing the previous JSON.
     */
    fun persistRules(list: List<ResultWrapper>) {
        val p = prefs ?: return
        val arr = JSONArray()
        list.forEach {
            arr.put(JSONObject().apply {
                put("id", it.id)
                put("tunnelConfigId", it.tunnelConfigId)
                put("protocol", it.protocol.name)
                put("localPort", it.localPort)
                put("remoteHost", it.remoteHost)
                put("remotePort", it.remotePort)
            })
        }
        p.edit().putString("rules_json", arr.toString()).apply()
    }

    suspend fun startRule(rule: ResultWrapper) {
        // Stopping first means restarting a running id replaces the old forward instead of adding
        // a second one.
        stopRule(rule.id)
        forwardsByTunnel.value = forwardsByTunnel.value - rule.id
        val signal = CodeWaiter<Unit>()
        scope.launch {
            val client = store.findClient(rule.tunnelConfigId)
            // Without a client for the tunnel config, the signal completes at once and the rule
            // stays listed but not running.
            if (client != null) startRuleForClient(rule, client, signal) else signal.complete(Unit)
        }
        // Suspends until the launched setup has signalled
        signal.await()
    }

    // A TCP rule runs as the tunnel manager's loopback forward under the key stopRule takes down;
    // the signal completes once the listener is bound or the start has failed.
    private suspend fun startRuleForClient(rule: ResultWrapper, client: ConnectionTransport, signal: CodeWaiter<Unit>) {
        try {
            if (rule.protocol != Point2.TCP) {
                Log.w("PortForwardManager", "UDP forward ${rule.id} is not carried by this tunnel's transport")
                // Returning still passes through finally, so the signal completes and startRule
                // does not wait forever.
                return
            }
            val key = "tunnel-fwd:${rule.id}"
            store.startForward(key, rule.tunnelConfigId, client, rule.localPort, rule.remoteHost, rule.remotePort)
            val job = coroutineContext[Job]!!
            // The handle holds the rule, this setup coroutine's job and an action that stops the
            // forward under the same key.
            activeJobs[rule.id] = ActionHolder(rule, job, object : ValueProducer {
                override fun produce(): Any = store.stopForward(key)
            })
            // The flows are updated only after startForward returns, so a failed start leaves no
            // entry.
            tunnelEndpoints.value = tunnelEndpoints.value + (rule.id to client)
            forwardsByTunnel.value = forwardsByTunnel.value + (rule.id to listOf(rule))
        } catch (e: Exception) {
            Log.w("PortForwardManager", "Port forward ${rule.id} could not start: ${e.message}")
        } finally {
            signal.complete(Unit)
        }
    }

    /**
     * Works for ids that never started: the flows just lose nothing, and stopForward is still
     * called with the rule's key.
     */
    suspend fun stopRule(id: String) {
        val handle = activeJobs.remove(id)
        if (handle != null) {
            // A failure while closing the action is ignored, so the job is still cancelled and
            // joined.
            runCatching { handle.action.close() }
            handle.key.cancelAndJoin()
        }
        tunnelEndpoints.value = tunnelEndpoints.value - id
        forwardsByTunnel.value = forwardsByTunnel.value - id
        // Called even without a handle, so a forward whose handle was never registered is still
        // stopped.
        store.stopForward("tunnel-fwd:$id")
    }

    /** The switch's change put in force: the guests' flag file follows it ([setAutoProxy]). */
    fun applyAutoProxyGuests(enabled: Boolean) = setAutoProxy(enabled)

    /**
     * Enabled writes "1\n" into the flag file, disabled deletes it; file errors are swallowed.
     */
    fun setAutoProxy(enabled: Boolean) {
        val dir = cacheDir ?: return
        runCatching {
            val flag = File(dir, ".haven_tunnel_auto_proxy")
            if (enabled) flag.writeText("1\n") else flag.delete()
        }
    }

    fun writeProxyFiles(endpoints: LinkedHashMap<String, Int>) {
        val dir = cacheDir ?: return
        runCatching {
            val primaryFile = File(dir, ".haven_tunnel_socks5")
            val byIdFile = File(dir, ".haven_tunnel_socks5_by_id")
            val primary = endpoints.values.firstOrNull()
            if (primary == null) {
                primaryFile.delete()
                byIdFile.delete()
            } else {
                primaryFile.writeText("127.0.0.1:$primary\n")
                byIdFile.writeText(endpoints.entries.joinToString("") { "${it.key}=127.0.0.1:${it.value}\n" })
            }
        }
    }

    /** The SOCKS5 server of the running tunnel [tunnelId], or null when it has none. */
    fun findForward(tunnelId: String): CallDispatcher.SocksServer? = store.socksServers.value[tunnelId]

    fun refreshSocks5Ports() {
        synchronized(lock) {
            val current = store.socksServers.value
            val updated = linkedMapOf<String, Int>()
            for ((tunnelId, server) in current) {
                // A server whose address lookup throws or reports port 0 or less is left out, so
                // unbound servers never reach the files.
                val endpoint = runCatching { server.localAddress() }.getOrNull()
                if (endpoint != null && endpoint.port > 0) updated[tunnelId] = endpoint.port
            }
            socks5Ports.value = updated
            writeProxyFiles(updated)
        }
    }
}

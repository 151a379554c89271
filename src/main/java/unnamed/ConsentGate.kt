/*
 * Gates agent tool calls, client pairing and network egress behind user prompts, trying a series
 * of silent allow and deny shortcuts before any prompt is raised. Each request method creates a
 * CompletableDeferred and registers it under a fresh id in pendingRequests or
 * pendingEgressRequests. It then appends a ConsentPrompt to the prompts state and suspends until
 * deliverOutcome or deliverEgressOutcome completes it, or until the timeout turns silence into
 * DENY. A finally block running under NonCancellable removes the map entry and the prompt either
 * way. Every map and set is read and written only under the single mutex, and foreground decides
 * whether a request prompts, notifies, or is refused outright.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicLong

/**
 * Keeps all consent state in memory for the life of the instance; nothing here is persisted, so
 * grants, blocks and cooldowns last only as long as the object.
 */
open class ConsentGate {

    /** Pairing attempt that was refused while backgrounded; replayed by [repromptBlockedPairing]. */
    @Volatile private var pendingRetry: PendingRetry? = null

    /** Counter for unique prompt IDs across the session. */
    private val requestIdCounter = AtomicLong(1)

    /** Guards all the maps and sets below. */
    private val mutex = Mutex()

    /** Outstanding tool-consent and pairing prompts and their caller-side deferreds. */
    private val pendingRequests: MutableMap<Long, PendingRequest> = mutableMapOf()

    /** Outstanding egress prompts, keyed by the same request id as [pendingRequests]. */
    private val pendingEgressRequests: MutableMap<Long, CompletableDeferred<EgressDecision>> = mutableMapOf()

    /** Keys "<clientId>::<toolName>" allowed for the rest of the session. */
    private val sessionGrants: MutableSet<String> = mutableSetOf()

    /** Key "<clientId>::<toolName>"; value = expiry epoch ms. While armed, matching requests auto-allow silently. */
    private val retryWindows: MutableMap<String, Long> = mutableMapOf()

    /** Key "<clientId>::<toolName>\u0000<args>"; value = expiry epoch ms of a one-shot allow for the same call. */
    private val recentCallAllows: MutableMap<String, Long> = mutableMapOf()

    /** Clients the user allowed with "remember" checked; their requests skip the prompt. */
    private val rememberedClients: MutableSet<String> = mutableSetOf()

    /** Clients allowed without any prompt. Cleared by [clearAll]. */
    @Volatile var sessionAllowedClients: Set<String> = emptySet()

    /** Whether the app UI is currently in the foreground. */
    val foreground = MutableStateFlow(false)

    /** Pairing prompts in flight, keyed by clientId; concurrent requests await the same deferred. */
    private val promptsInFlight: MutableMap<String, CompletableDeferred<ConsentDecision>> = mutableMapOf()

    /** Clientid -> expiry epoch ms of the cooldown after a denied pairing. */
    private val denyCooldowns: MutableMap<String, Long> = mutableMapOf()

    /** Clients the user denied with "block" checked; pairing is denied without prompt. */
    private val userBlocked: MutableSet<String> = mutableSetOf()

    /** Timestamps of recent pairing prompts for rate-limiting. FIFO queue. */
    private val recentPrompts = ArrayDeque<Long>()

    /**
     * Backing list for prompts; every change builds a new list under the mutex, so readers of
     * prompts and scope only ever see whole snapshots.
     */
    private val pendingPrompts = ValueStateFlow<List<ConsentPrompt>>(emptyList())

    /** Prompts currently waiting for a decision. */
    val prompts: StateFlow<List<ConsentPrompt>> = pendingPrompts.asStateFlow()

    /** The pending prompts as the window injector and the consent view model read them. */
    @JvmField val scope: FlowStateAdapter<List<ConsentPrompt>> = FlowStateAdapter(pendingPrompts)

    /**
     * With no replay, a prompt emitted while nothing collects is lost; up to 16 wait for slow
     * collectors, and beyond that the oldest is dropped, so tryEmit never suspends.
     */
    private val notificationRequests = MutableSharedFlow<ConsentPrompt>(
        replay = 0,
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /** Prompts raised while the UI is in the background, to be shown as notifications. */
    val notifications: SharedFlow<ConsentPrompt> = notificationRequests.asSharedFlow()

    /**
     * Opens a 120,000 ms window for clientId::toolName that requestConsent honours without
     * prompting, e.g. armed at t=0, a matching call at t=119,999 ms passes silently; a null
     * clientId is keyed as "unknown".
     */
    suspend fun armRetryWindow(clientId: String?, toolName: String) {
        val key = pairingKey(clientId, toolName)
        mutex.withLock {
            retryWindows[key] = System.currentTimeMillis() + 120_000L
        }
        Log.i("AgentConsent", "armRetryWindow('$key') — user tapped Allow on the blocked-action notification")
    }

    /** Clears all grants, windows, blocks and cooldowns. */
    suspend fun clearAll() {
        // Assigned outside the lock because the field is replaced wholesale; in-flight prompts,
        // pendingRetry and the rate-limit history are left untouched, so waiting callers still
        // resolve normally.
        sessionAllowedClients = emptySet()
        mutex.withLock {
            sessionGrants.clear()
            rememberedClients.clear()
            retryWindows.clear()
            recentCallAllows.clear()
            userBlocked.clear()
            denyCooldowns.clear()
        }
    }

    /**
     * Re-issues the pairing consent prompt from the stored [PendingRetry]. Returns null when there is
     * nothing to replay or it is older than 10 minutes, otherwise the clientId; the pairing window is
     * armed only on ALLOW.
     */
    suspend fun repromptBlockedPairing(): String? {
        // The retry is taken and cleared before the age check, so a stale entry is discarded and a
        // second call returns null.
        val retry = pendingRetry ?: return null
        pendingRetry = null
        if (System.currentTimeMillis() - retry.createdAt > 600_000L) return null
        // The full pairing path runs again, so if the UI is still backgrounded this stores a fresh
        // pendingRetry and denies.
        val outcome = requestClientPairing(retry.clientId, retry.version, 60_000L)
        // Refusal and timeout still return the clientId; null only means nothing was replayed.
        if (outcome != ConsentDecision.ALLOW) return retry.clientId
        mutex.withLock {
            val key = pairingKey(retry.clientId, "_pairing")
            // This lets the client's next requestClientPairing pass the "_pairing" window check
            // for two minutes without a second prompt.
            retryWindows[key] = System.currentTimeMillis() + 120_000L
        }
        Log.i("AgentConsent", "repromptBlockedPairing('${retry.clientId}'): paired — window armed for the client's next initialize")
        return retry.clientId
    }

    /**
     * Checks run in a fixed order: the user block list, then an armed "_pairing" window, then the
     * deny cooldown, and only after those the in-flight, foreground and rate-limit logic, so a
     * block always wins over an armed window.
     */
    suspend fun requestClientPairing(clientId: String, version: String?, timeoutMs: Long): ConsentDecision {
        val deny = ConsentDecision.DENY
        mutex.withLock {
            if (userBlocked.contains(clientId)) {
                Log.w("AgentConsent", "requestClientPairing('$clientId'): user-blocked — DENY without prompt")
                return deny
            }
        }
        mutex.withLock {
            val windowKey = pairingKey(clientId, "_pairing")
            val expiry = retryWindows[windowKey]
            if (expiry != null) {
                if (expiry > System.currentTimeMillis()) {
                    Log.i("AgentConsent", "requestClientPairing('$clientId'): armed pairing window — ALLOW without prompt")
                    return ConsentDecision.ALLOW
                }
                // Expired windows are removed lazily here, when the next request finds them.
                retryWindows.remove(windowKey)
            }
        }
        mutex.withLock {
            val cooldownUntil = denyCooldowns[clientId]
            if (cooldownUntil != null) {
                // A cooldown is live while its expiry is in the future; once it has passed, the
                // entry is dropped and pairing proceeds to prompting.
                if (cooldownUntil <= System.currentTimeMillis()) {
                    denyCooldowns.remove(clientId)
                } else {
                    Log.w("AgentConsent", "requestClientPairing('$clientId'): deny cooldown active — DENY without prompt")
                    return deny
                }
            }
        }

        val deferred = CompletableDeferred<ConsentDecision>()
        var existing: CompletableDeferred<ConsentDecision>? = null
        var backgrounded = false
        var rateLimited = false
        // One locked section chooses between joining, backgrounding and rate limiting, so
        // reserving a rate slot and registering in promptsInFlight happen atomically with respect
        // to other callers.
        mutex.withLock {
            val inFlight = promptsInFlight[clientId]
            if (inFlight != null) {
                existing = inFlight
            } else if (!foreground.value) {
                backgrounded = true
            } else {
                val now = System.currentTimeMillis()
                // Sliding 60 s window shared by all clients, e.g. prompts at 0 s, 10 s and 20 s
                // make a fourth at 50 s rate-limited, while at 61 s the first has aged out and a
                // prompt is allowed.
                while (recentPrompts.isNotEmpty() && now - recentPrompts.first() > 60_000L) {
                    recentPrompts.removeFirst()
                }
                if (recentPrompts.size >= 3) {
                    rateLimited = true
                } else {
                    recentPrompts.addLast(now)
                    promptsInFlight[clientId] = deferred
                }
            }
        }

        val inFlight = existing
        if (inFlight != null) {
            Log.i("AgentConsent", "requestClientPairing('$clientId'): prompt already in flight — awaiting its outcome")
            // A joining caller applies its own timeout; its timeout yields DENY without starting a
            // cooldown or cleaning up, which belong to the caller that owns the prompt.
            return withTimeoutOrNull(timeoutMs) { inFlight.await() } ?: deny
        }
        if (backgrounded) {
            Log.w("AgentConsent", "requestClientPairing('$clientId'): foreground=false — failing closed + notifying")
            // Only the most recent backgrounded attempt is kept for repromptBlockedPairing; an
            // earlier one is overwritten.
            pendingRetry = PendingRetry(System.currentTimeMillis(), clientId, version)
            notificationRequests.tryEmit(
                ConsentPrompt(
                    id = requestIdCounter.getAndIncrement(),
                    toolName = "_pairing",
                    clientId = clientId,
                    message = "MCP client '$clientId' tried to connect to Haven.",
                )
            )
            return deny
        }
        if (rateLimited) {
            Log.w("AgentConsent", "requestClientPairing('$clientId'): 3 pairing prompts already raised in 60s — rate-limited, DENY without prompt")
            return deny
        }

        val id = requestIdCounter.getAndIncrement()
        Log.i("AgentConsent", "requestClientPairing('$clientId' v${version ?: "?"}): queueing prompt id=$id")
        // A null or blank version gives an empty suffix; "1.2" gives " v1.2".
        val versionSuffix = version?.takeIf { !it.isBlank() }?.let { " v$it" } ?: ""
        val prompt = ConsentPrompt(
            id = id,
            toolName = "_pairing",
            clientId = clientId,
            message = "MCP client '$clientId'$versionSuffix wants to connect to Haven. Once paired, it will be able to call tools — each tool still asks for consent unless you elect to bypass that with the per-call checkbox.",
        )
        // The deferred is already in promptsInFlight before the prompt is published, so concurrent
        // requests for this client join it instead of raising a second sheet.
        mutex.withLock {
            pendingRequests[id] = PendingRequest(deferred, clientId)
            pendingPrompts.value = pendingPrompts.value + prompt
        }

        val outcome = try {
            withTimeoutOrNull(timeoutMs) { deferred.await() }
        } finally {
            // NonCancellable lets cleanup finish even when the caller is cancelled; the identity
            // check avoids removing a newer deferred registered for the same client.
            withContext(NonCancellable) {
                mutex.withLock {
                    if (promptsInFlight[clientId] === deferred) promptsInFlight.remove(clientId)
                    pendingRequests.remove(id)
                    pendingPrompts.value = pendingPrompts.value.filter { it.id != id }
                }
            }
        }

        // A null outcome means the timeout expired, which is reported as DENY.
        val result = outcome ?: deny
        // Only an explicit deny starts the cooldown; a timeout does not.
        if (outcome == deny) {
            mutex.withLock {
                denyCooldowns[clientId] = System.currentTimeMillis() + 120_000L
            }
        }
        val resolution = if (outcome == null) "TIMEOUT->DENY" else result.toString()
        Log.i("AgentConsent", "requestClientPairing('$clientId') id=$id resolved: $resolution")
        return result
    }

    /**
     * Shortcuts are tried in order: NEVER mode, sessionAllowedClients, rememberedClients, a
     * once-per-session grant, an armed window, then for EVERY_CALL a one-shot allow for the same
     * arguments. A null clientId skips the client-level checks but is still keyed as "unknown".
     */
    suspend fun requestConsent(
        toolName: String,
        clientId: String?,
        message: String,
        mode: ConsentMode,
        timeoutMs: Long = 60_000L,
        showRememberOption: Boolean = true,
        argsKey: String? = null,
    ): ConsentDecision {
        val allow = ConsentDecision.ALLOW
        if (mode == ConsentMode.NEVER) return allow
        if (clientId != null) {
            if (sessionAllowedClients.contains(clientId)) return allow
            mutex.withLock {
                if (rememberedClients.contains(clientId)) return allow
            }
        }
        val key = pairingKey(clientId, toolName)
        if (mode == ConsentMode.ONCE_PER_SESSION) {
            mutex.withLock {
                if (sessionGrants.contains(key)) return allow
            }
        }
        mutex.withLock {
            val expiry = retryWindows[key]
            if (expiry != null) {
                if (expiry <= System.currentTimeMillis()) {
                    retryWindows.remove(key)
                } else {
                    return allow
                }
            }
        }
        if (mode == ConsentMode.EVERY_CALL) {
            // The NUL byte separates the tool key from the arguments, and null argsKey becomes
            // empty; because allows are only stored for non-null argsKey, calls without one never
            // match.
            val callKey = "$key\u0000${argsKey ?: ""}"
            mutex.withLock {
                // remove consumes the allow, e.g. allowed at t=0 with argsKey "a", an identical
                // call at t=30 s passes silently, and a third call prompts again.
                val expiry = recentCallAllows.remove(callKey)
                if (expiry != null && expiry > System.currentTimeMillis()) return allow
            }
        }

        val id = requestIdCounter.getAndIncrement()
        val deferred = CompletableDeferred<ConsentDecision>()
        val prompt = ConsentPrompt(
            id = id,
            toolName = toolName,
            clientId = clientId,
            message = message,
            showRememberOption = showRememberOption,
        )
        mutex.withLock {
            pendingRequests[id] = PendingRequest(deferred, clientId)
            pendingPrompts.value = pendingPrompts.value + prompt
        }
        // In the background the prompt stays queued in prompts and is also sent as a notification;
        // the caller still waits out the full timeout.
        if (!foreground.value) {
            Log.i("AgentConsent", "requestConsent('$toolName') id=$id: holding for foreground (denied on timeout)")
            notificationRequests.tryEmit(prompt)
        }

        val outcome = try {
            withTimeoutOrNull(timeoutMs) { deferred.await() }
        } finally {
            withContext(NonCancellable) {
                mutex.withLock {
                    pendingRequests.remove(id)
                    pendingPrompts.value = pendingPrompts.value.filter { it.id != id }
                }
            }
        }

        val result = outcome ?: ConsentDecision.DENY
        val why = if (outcome == null) {
            "no answer within ${timeoutMs}ms (sheet shown? foreground=${foreground.value})"
        } else {
            if (outcome == allow) "user allowed" else "user denied"
        }
        Log.i("AgentConsent", "requestConsent('$toolName') id=$id -> $result: $why")
        if (result != allow) return result
        // Grants are recorded only after ALLOW, and modes other than these two record nothing.
        when (mode) {
            ConsentMode.ONCE_PER_SESSION -> mutex.withLock {
                sessionGrants.add(key)
            }
            ConsentMode.EVERY_CALL -> if (argsKey != null) {
                val callKey = "$key\u0000$argsKey"
                mutex.withLock {
                    // The one-shot allow lasts 45,000 ms and is consumed by the first identical
                    // call.
                    recentCallAllows[callKey] = System.currentTimeMillis() + 45_000L
                }
            }
            else -> {}
        }
        return result
    }

    /**
     * Egress has no shortcuts, so every request prompts; it uses its own map because the decision
     * type differs from ConsentDecision.
     */
    suspend fun requestEgressConsent(egress: EgressRequest, clientId: String, timeoutMs: Long): EgressDecision {
        val id = requestIdCounter.getAndIncrement()
        val deferred = CompletableDeferred<EgressDecision>()
        val prompt = ConsentPrompt(
            id = id,
            toolName = "request_egress_grant",
            clientId = clientId,
            message = "Bash egress to ${egress.host}:${egress.port}",
            egressRequest = egress,
        )
        mutex.withLock {
            pendingEgressRequests[id] = deferred
            pendingPrompts.value = pendingPrompts.value + prompt
        }
        if (!foreground.value) {
            Log.i("AgentConsent", "requestEgressConsent(${EgressFormat.formatHostPort(egress.host, egress.port)}) id=$id: holding for foreground (denied on timeout)")
            notificationRequests.tryEmit(prompt)
        }

        val decision = try {
            // Timeout or no answer becomes DENY below, and the finally block withdraws the prompt
            // in both cases.
            withTimeoutOrNull(timeoutMs) { deferred.await() }
        } finally {
            withContext(NonCancellable) {
                mutex.withLock {
                    pendingEgressRequests.remove(id)
                    pendingPrompts.value = pendingPrompts.value.filter { it.id != id }
                }
            }
        }
        val result = decision ?: EgressDecision.DENY
        val why = if (decision == null) "no answer within ${timeoutMs}ms (foreground=${foreground.value})" else "user chose ${decision.name.lowercase()}"
        Log.i("AgentConsent", "requestEgressConsent(${EgressFormat.formatHostPort(egress.host, egress.port)}) id=$id -> $result: $why")
        return result
    }

    /** Resolves a tool-consent or pairing prompt with the user's choice. */
    suspend fun deliverOutcome(
        requestId: Long,
        decision: ConsentDecision,
        rememberClient: Boolean,
        grantMinutes: Int?,
        blockClient: Boolean,
    ) {
        // Ids that are unknown or already cleaned up after a timeout are ignored, so a late answer
        // changes no state.
        mutex.withLock {
            val pending = pendingRequests[requestId] ?: return
            val clientId = pending.clientId
            // The remember and block flags take effect only with the matching decision and a
            // non-null clientId.
            if (decision == ConsentDecision.ALLOW && rememberClient && clientId != null) {
                rememberedClients.add(clientId)
            }
            if (decision == ConsentDecision.DENY && blockClient && clientId != null) {
                userBlocked.add(clientId)
            }
            if (decision == ConsentDecision.ALLOW && grantMinutes != null && grantMinutes > 0) {
                // The tool name is read from the prompt list because PendingRequest keeps only the
                // deferred and clientId; for a pairing prompt it is "_pairing", so this arms the
                // pairing window.
                val toolName = pendingPrompts.value.firstOrNull { it.id == requestId }?.toolName
                if (toolName != null) {
                    val key = pairingKey(clientId, toolName)
                    // e.g. grantMinutes = 5 sets the window to expire 300,000 ms from now.
                    retryWindows[key] = grantMinutes * 60_000L + System.currentTimeMillis()
                }
            }
            pending.deferred.complete(decision)
        }
    }

    /** Resolves an egress prompt with the user's choice. */
    suspend fun deliverEgressOutcome(requestId: Long, decision: EgressDecision) {
        // An unknown id or an egress prompt already withdrawn after timeout leaves nothing to
        // complete.
        mutex.withLock {
            pendingEgressRequests[requestId]?.complete(decision)
        }
    }

    companion object {
        /**
         * Builds the shared key for grants and windows, e.g. pairingKey("cli", "read") is
         * "cli::read", and a null clientId gives "unknown::read".
         */
        @JvmStatic
        fun pairingKey(clientId: String?, toolName: String): String =
            "${clientId ?: "unknown"}::$toolName"
    }
}

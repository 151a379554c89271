package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Decides whether a server's host key is trusted, from the known hosts in [hostKeys]. [verify]
 * only looks (headless callers refuse what is not trusted); [confirm] asks the user about a new
 * or changed key through [pending] and stores the key when the user accepts it.
 */
class HostKeyPrompter(internal val hostKeys: HostKeyStore) {

    /** The step-CA authorities (start binding 42 hands them in with the known hosts). */
    @JvmField var caRegistry: SuspendFlowHolder? = null

    constructor(hostKeys: HostKeyStore, caRegistry: SuspendFlowHolder) : this(hostKeys) {
        this.caRegistry = caRegistry
    }

    private val pendingPrompt = MutableStateFlow<ConnectionSpec?>(null)

    /** The question the user has to answer now, or null; answered through [respond]. */
    val pending: StateFlow<ConnectionSpec?> = pendingPrompt.asStateFlow()

    /** One question at a time: a second connection waits until the first is answered. */
    private val promptLock = Mutex()

    /** Compares [entry] with the key stored for its hostname and port, without asking anyone. */
    suspend fun verify(entry: KnownHostEntry): VerifyResult {
        val stored = hostKeys.findByHost(entry.hostname, entry.port) ?: return VerifyResult.Unknown
        return if (stored.keyType == entry.keyType && stored.publicKeyBase64 == entry.publicKeyBase64) {
            VerifyResult.Trusted
        } else {
            VerifyResult.KeyChanged(stored.fingerprint)
        }
    }

    /**
     * True when [entry] is trusted: already known, or accepted by the user now, in which case it
     * replaces the host's stored key. False when the user refuses it; nothing is stored then.
     */
    suspend fun confirm(entry: KnownHostEntry): Boolean {
        val result = verify(entry)
        if (result is VerifyResult.Trusted) return true
        val deferred = CompletableDeferred<Boolean>()
        val prompt = if (result is VerifyResult.KeyChanged) {
            KeyChangedEvent(result.oldFingerprint, entry, deferred)
        } else {
            NewHostEvent(entry, deferred)
        }
        val accepted = promptLock.withLock {
            pendingPrompt.value = prompt
            try {
                deferred.await()
            } finally {
                pendingPrompt.compareAndSet(prompt, null)
            }
        }
        if (accepted) {
            hostKeys.replace(
                HostKeyEntry(0, entry.hostname, entry.port, entry.keyType, entry.publicKeyBase64,
                    entry.computeFingerprint(), System.currentTimeMillis())
            )
        }
        return accepted
    }

    /** Answers the pending question: [accept] true trusts the key, false refuses it. */
    fun respond(accept: Boolean) {
        when (val prompt = pendingPrompt.value) {
            is NewHostEvent -> prompt.deferred.complete(accept)
            is KeyChangedEvent -> prompt.deferred.complete(accept)
            else -> {}
        }
    }

    /**
     * Puts [entry] to the user unless it is trusted already: [VerifyResult.Trusted] when it is
     * trusted now, else what [verify] found ([VerifyResult.Unknown] or [VerifyResult.KeyChanged]).
     */
    suspend fun prompt(entry: KnownHostEntry): VerifyResult {
        val result = verify(entry)
        if (result is VerifyResult.Trusted) return result
        return if (confirm(entry)) VerifyResult.Trusted else result
    }

    /** The host-key hook for [SshClient.connect]: throws [HostKeyRejectedException] unless [confirm] trusts the key. */
    suspend fun check(entry: KnownHostEntry) {
        if (!confirm(entry)) throw HostKeyRejectedException(entry)
    }
}

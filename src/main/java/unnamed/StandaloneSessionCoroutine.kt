package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Variant 0 brings the tunnel [sessionName] up as a standalone session of [owner]'s tunnel manager
 * (TunnelConnectJob's connect, run in withContext) and gives its transport, or null; any other
 * variant releases that session.
 */
class StandaloneSessionCoroutine(
    private val variant: Byte,
    private val owner: PortForwardManager2,
    private val sessionName: String
) : suspend (CoroutineScope) -> Any? {

    /** The shape TunnelConnectJob builds it in: [completion] is withContext's, unused. */
    constructor(owner: PortForwardManager2, sessionName: String, completion: Continuation<*>?, variant: Byte) : this(variant, owner, sessionName)

    override suspend fun invoke(scope: CoroutineScope): Any? = invoke()

    suspend operator fun invoke(): Any? {
        return when (this.variant.toInt()) {
            0 -> {
                val store = this.owner.store
                // Keys carry a prefix, so session "a" is stored under "standalone:a".
                val key = "standalone:" + this.sessionName
                // If register returns null, nothing is added to keys and ports are not refreshed.
                val session = store.register(this.sessionName, key) ?: return null
                this.owner.keys.add(this.sessionName)
                this.owner.refreshSocks5Ports()
                return session
            }
            else -> {
                val store = this.owner.store
                val key = "standalone:" + this.sessionName
                store.unregister(key)
                // Refresh runs after unregistering so the SOCKS5 ports match the store.
                this.owner.refreshSocks5Ports()
                Unit
            }
        }
    }
}

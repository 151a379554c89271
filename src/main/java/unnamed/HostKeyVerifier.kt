package unnamed

import com.jcraft.jsch.HostKey
import com.jcraft.jsch.HostKeyRepository
import com.jcraft.jsch.UserInfo
import kotlinx.coroutines.runBlocking

/**
 * Host-key check for one connection attempt to [host]:[port]. The server's key reaches
 * [onHostKey] as a [KnownHostEntry] during key exchange, before any credential is sent; the key
 * is trusted when onHostKey returns and refused when it throws. The refusal's cause is kept in
 * [failure] so the caller can rethrow it instead of the transport's error. Without onHostKey
 * every key is trusted.
 */
class HostKeyVerifier(
    val host: String,
    val port: Int,
    private val onHostKey: (suspend (KnownHostEntry) -> Unit)?,
) : HostKeyRepository {

    /** What onHostKey threw, or null while the key has not been refused. */
    @Volatile
    var failure: Throwable? = null
        private set

    /** The server's host key once key exchange has presented it. */
    @Volatile
    var result: KnownHostEntry? = null
        private set

    @Volatile
    private var awaitingDecision: Boolean = false

    /** True while onHostKey is deciding, for example while the user is asked about a new key. */
    fun isAwaitingDecision(): Boolean = awaitingDecision

    override fun check(host: String?, key: ByteArray): Int {
        val hostKey = HostKey(host, key)
        // Stored under the address that was dialled, not JSch's "[host]:port" form.
        val entry = KnownHostEntry(this.host, port, hostKey.type, hostKey.key)
        result = entry
        val decide = onHostKey ?: return HostKeyRepository.OK
        awaitingDecision = true
        return try {
            runBlocking { decide(entry) }
            HostKeyRepository.OK
        } catch (e: Throwable) {
            failure = e
            HostKeyRepository.NOT_INCLUDED
        } finally {
            awaitingDecision = false
        }
    }

    // Trust is decided by onHostKey alone; nothing is stored here.
    override fun add(hostkey: HostKey?, ui: UserInfo?) {}

    override fun remove(host: String?, type: String?) {}

    override fun remove(host: String?, type: String?, key: ByteArray?) {}

    override fun getKnownHostsRepositoryID(): String = "haven-host-key-verifier"

    override fun getHostKey(): Array<HostKey> = emptyArray()

    override fun getHostKey(host: String?, type: String?): Array<HostKey> = emptyArray()
}

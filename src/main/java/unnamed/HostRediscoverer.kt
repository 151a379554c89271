package unnamed

import com.jcraft.jsch.JSch
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Finds a saved SSH host again after its address changed (a new DHCP lease, another network):
 * every address of the local IPv4 networks (/24) that answers on the profile's port is a
 * candidate, and a candidate counts only when its host key is the one stored for the profile's
 * host. Without a stored key nothing is found.
 */
class HostRediscoverer(
    private val hostKeys: HostKeyStore,
    private val profiles: ProfileRepository2,
) {
    /** True when a TCP connection to (host, port) opens within timeoutMs. */
    val probe: (String, Int, Int) -> Boolean = { host, port, timeoutMs ->
        try {
            Socket().use { it.connect(InetSocketAddress(host, port), timeoutMs) }
            true
        } catch (e: Exception) {
            false
        }
    }

    /** The host key the SSH server at (host, port) presents, or null when none could be read. */
    val lookup: (String, Int) -> KnownHostEntry? = { host, port ->
        val verifier = HostKeyVerifier(host, port) { throw HostKeyRejectedException(it) }
        try {
            val session = JSch().apply { hostKeyRepository = verifier }.getSession("probe", host, port)
            session.setConfig("StrictHostKeyChecking", "yes")
            try {
                session.connect(LOOKUP_TIMEOUT_MS)
            } finally {
                session.disconnect()
            }
        } catch (e: Exception) {
            // The refusal above ends every attempt once the key was read.
        }
        verifier.result
    }

    /**
     * The "a.b.c" prefixes of this device's IPv4 addresses on interfaces that are up and not
     * loopback: the first commit's walk, run through its function reference (TaggedDispatcher tag 9).
     */
    @Suppress("UNCHECKED_CAST")
    fun localInterfaceBases(): Set<String> =
        TaggedDispatcher(0, this, HostRediscoverer::class.java, "localInterfaceBases", "localInterfaceBases()Ljava/util/Set;", 0, 9).produce() as Set<String>

    /**
     * The profile's host's new address, or null when no answering address presents the host key
     * stored for the profile's host and port.
     */
    suspend fun rediscoverHost(profile: ConnectionProfile): String? = withContext(Dispatchers.IO) {
        val expected = hostKeys.findByHost(profile.host, profile.port) ?: return@withContext null
        val answering = coroutineScope {
            localInterfaceBases().flatMap { base ->
                (1..254).map { n ->
                    async {
                        val candidate = "$base.$n"
                        if (candidate != profile.host && probe(candidate, profile.port, PROBE_TIMEOUT_MS)) candidate else null
                    }
                }
            }.awaitAll().filterNotNull()
        }
        answering.firstOrNull { host ->
            val known = lookup(host, profile.port)
            known != null && known.keyType == expected.keyType && known.publicKeyBase64 == expected.publicKeyBase64
        }
    }

    private companion object {
        const val PROBE_TIMEOUT_MS = 400
        const val LOOKUP_TIMEOUT_MS = 5000
    }
}

package unnamed

import java.io.IOException

/**
 * One security-key credential an either/or sign-in may use (AppBackgroundJob kind 10): its relying
 * party (the SSH application, such as "ssh:") [rpId], its [keyHandle] (the credential id) and its
 * OpenSSH key [flags] (0x01 user presence, 0x04 user verification).
 */
class KeyCandidate(@JvmField val rpId: String, @JvmField val keyHandle: ByteArray, @JvmField val flags: Int)

/**
 * The detection AppBackgroundJob kind 10 runs through [HttpClient2.runExclusive] (kind 6): which of
 * the candidate keys, grouped by relying party in [groups], the presented security key holds, found
 * by a silent assertion over [challenge] per group, in the groups' order. The key found is also kept
 * as the authenticator's [HttpClient2.detectedKey]. A key that holds none of them is an [IOException].
 */
class KeyDetectionTask(
    private val authenticator: HttpClient2,
    private val groups: Map<String, List<KeyCandidate>>,
    private val challenge: ByteArray,
    continuation: Any?,
    private val kind: Byte,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind.toInt()) {
        6 -> detect()
        else -> throw IllegalStateException("KeyDetectionTask kind $kind is not in the build")
    }

    private fun detect(): KeyCandidate {
        for ((rpId, candidates) in groups) {
            val held = authenticator.findCredential(rpId, challenge, candidates.map { it.keyHandle }) ?: continue
            val found = candidates.firstOrNull { it.keyHandle.contentEquals(held) } ?: continue
            authenticator.detectedKey = found
            return found
        }
        throw IOException("The security key holds none of the candidate keys")
    }
}

/** Sets [value], under the name AppBackgroundJob kind 10 calls. */
fun <T> ValueStateFlow<T>.publish(value: T) {
    this.value = value
}

package unnamed

/** What the known hosts say about a server's key: trusted, never seen, or different from the stored one. */
sealed class VerifyResult {
    object Trusted : VerifyResult()

    object Unknown : VerifyResult()

    /** The host has a stored key and this is not it; [oldFingerprint] is the stored key's. */
    data class KeyChanged(val oldFingerprint: String) : VerifyResult()
}

package unnamed

/** What a vault section's fetch of one credential gives back. */
sealed class FetchResult {
    object NotFound : FetchResult()

    data class Error(val reason: String) : FetchResult()

    data class Denied(val reason: String) : FetchResult()

    /** The credential's material, opened. */
    class Signed(val payload: ByteArray) : FetchResult()
}

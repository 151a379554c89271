package unnamed

/** A pairing attempt refused while the app was in the background, kept for one replay. */
class PendingRetry(
    @JvmField val createdAt: Long,
    @JvmField val clientId: String,
    @JvmField val version: String?,
)

package unnamed

/** A sandboxed agent's request to reach [host]:[port] over [scheme], with its stated [reason]. */
data class EgressRequest(
    @JvmField val sandbox: String?,
    @JvmField val scheme: String?,
    @JvmField val host: String,
    @JvmField val port: Int,
    @JvmField val reason: String?,
)

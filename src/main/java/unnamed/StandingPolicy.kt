package unnamed

/** A row of standing_policies: a client's lasting allowance for a set of tools. */
data class StandingPolicy(
    @JvmField val id: String,
    @JvmField val clientHint: String,
    @JvmField val description: String,
    @JvmField val toolNamesJson: String,
    @JvmField val argConstraintsJson: String?,
    @JvmField val maxCallsPerMinute: Int,
    @JvmField val expiresAt: Long,
    @JvmField val createdAt: Long,
    @JvmField val enabled: Boolean,
)

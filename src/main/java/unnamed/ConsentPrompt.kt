package unnamed

/** A prompt waiting for the user's decision (tool consent, pairing or egress). */
data class ConsentPrompt(
    @JvmField val id: Long,
    @JvmField val toolName: String,
    @JvmField val clientId: String?,
    @JvmField val message: String,
    @JvmField val showRememberOption: Boolean = true,
    @JvmField val egressRequest: EgressRequest? = null,
    @JvmField val requestedAt: Long = System.currentTimeMillis(),
)

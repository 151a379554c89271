package unnamed

/**
 * One SMB connection in [ConnectionManager]: [host] is the profile it was opened for, [fileSource]
 * the session once it is connected, [error] why it failed.
 */
data class ConnectionEntry(
    @JvmField val id: String,
    @JvmField val host: String,
    @JvmField val sessionId: String,
    @JvmField val state: ConnectionState2,
    @JvmField val serverHost: String,
    @JvmField val port: Int,
    @JvmField val share: String,
    @JvmField val username: String,
    @JvmField val password: String,
    @JvmField val domain: String,
    @JvmField val fileSource: KeyStoreEntry?,
    @JvmField val error: String?,
    @JvmField val tunnel: Any?,
)

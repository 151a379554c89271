package unnamed

/** Forwards a set of connection values to [ConnectionTransport.connect]; the first value is not used. */
class SessionStartJob(
    private val service: ConnectionTransport,
) {
    /**
     * The suppression covers name, which handle accepts but never passes to connect.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun handle(
        name: String,
        sessionId: Int,
        host: String,
        port: Int,
        apiKey: Int,
        timeoutMs: Long,
        retries: Int
    ) {
        service.connect(sessionId, host, port, apiKey, timeoutMs, retries)
    }
}

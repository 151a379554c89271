package unnamed

/**
 * Runs after connecting a forwarded channel to its local target failed:
 * settles the channel and, unless [target] is set, reports the failure
 * to the session.
 */
class LocalTargetConnector(
    private val connection: ObjectHolder,
    private val target: AuthState,
    private val owner: RemoteForwarder,
    private val errorCode: Int,
    private val cause: Exception,
) {
    suspend operator fun invoke() {
        val session = owner.session
        // The channel may be null, in which case there is nothing to settle.
        val ch = connection.value as ChannelForwarder?
        if (ch != null) {
            // When set, the channel is only closed; otherwise it is unregistered, flushed and the
            // failure is reported.
            if (target.value) {
                ch.sendClose()
            } else {
                session.channelRegistry.unregister(ch.channelId)
                ch.flushPending()
            }
        }
        if (!target.value) {
            session.reportError(
                errorCode,
                2,
                "Failed to connect to local target: " + cause.message,
            )
        }
    }
}

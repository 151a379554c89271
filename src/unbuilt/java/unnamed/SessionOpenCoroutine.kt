package unnamed

/**
 * Registers the channel and opens an SSH "session" channel, marking [handle] as authorized on success.
 */
class SessionOpenCoroutine(
    private val `connection`: SshConnection,
    private val `channelId`: Int,
    private val `codeWaiter`: CodeWaiter,
    private val `replyHandler`: ReplyHandler,
    private val `windowSize`: Int,
    private val `mode`: Int,
    private val `handle`: CodePromptState,
    private val `window`: ChannelWindow,
    private val `wantReply`: Boolean,
) {
    suspend operator fun invoke() {
        val client = CoroutineOwner(connection, channelId, codeWaiter, replyHandler, window, windowSize, wantReply, null)

        val channel = WiChannel(
            id = channelId,
            openConfirmation = codeWaiter,
            state = replyHandler,
            client = client,
        )
        // Registered before the open is sent, so the confirmation has a channel to be delivered
        // to.
        connection.channelRegistry.registerChannel(channel)

        val opened = connection.stateScope.runWithMutex(
            OpenChannelMessage("session", channelId, windowSize, mode.toChar(), null)
        )
        // Throws IllegalStateException when the open fails, so authorized stays false.
        check(opened)
        handle.authorized = true
    }
}

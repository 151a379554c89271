/*
 * Closes the owner channel, either because the peer sent CLOSE or because the session was
 * disconnected. Afterwards it sends a channel close for the channel id when the state's events
 * include CLOSE_CHANNEL.
 */
package unnamed

class ChannelCloseAction(
    private val kind: Byte,
    private val owner: SshChannel,
) {
    suspend fun run(channelState: ChannelState) {
        // kind 0: the peer sent CLOSE; any other kind: the session was disconnected
        if (kind == 0.toByte()) {
            // On a received CLOSE, both replying with CLOSE and closing the inbound streams depend
            // on the state's events, whereas a disconnect does neither.
            var sendClose = channelState.events.contains(ChannelEventType.SEND_CLOSE)
            var closeStreams = channelState.events.contains(ChannelEventType.CLOSE_INBOUND_STREAMS)
            val log = SshChannel.LOG
            owner.closeChannel(sendClose = sendClose, closeIo = closeStreams, reason = "Received CLOSE")
        } else {
            val log = SshChannel.LOG
            owner.closeChannel(sendClose = false, closeIo = false, reason = "Disconnected")
        }

        // This check runs after either branch.
        if (channelState.events.contains(ChannelEventType.CLOSE_CHANNEL)) {
            owner.transport.sendChannelClose(owner.channelId)
        }
    }
}

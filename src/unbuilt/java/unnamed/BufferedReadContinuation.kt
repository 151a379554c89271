/*
 * Sends a channel-open confirmation through the forwarder's session, then marks the auth state as
 * completed.
 */
package unnamed

class BufferedReadContinuation(private val source: RemoteForwarder, private val position: Int, private val maxLength: Int, private val destination: AuthState) {

    suspend fun invokeSuspend() {
        val session = source.session
        val channelId = position
        val remoteWindow = maxLength
        val payload = ChannelOpenConfirmation(null)
        // Position fills the recipient channel and maxLength fills the sender channel.
        payload.recipientChannel = channelId
        payload.senderChannel = remoteWindow
        payload.initialWindowSize = 262144L
        payload.maxPacketSize = 32768L
        payload.sent = false
        val messageType = SshMessageType.SSH_MSG_CHANNEL_DATA
        session.sendMessage(PacketEncoder.encode(payload, 16384L), 91)
        // This runs only after sendMessage returns, so a throw there leaves completed unchanged.
        destination.completed = true
    }
}

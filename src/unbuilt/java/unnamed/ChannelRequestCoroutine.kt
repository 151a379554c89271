/*
 * Sends a channel request through the session's channel writer. If a pending handler is given, it
 * is first registered under the local id of the channel whose remote number is channelId. The
 * lookup runs under the registry lock, and the send runs under the writer's mutex.
 */
package unnamed

class ChannelRequestCoroutine(
    private val pendingHandler: PendingRequest?,
    private val session: CoroutineOwner,
    private val channelId: Int,
    private val requestType: String,
    private val wantReply: Boolean,
    private val payload: ChannelRequest2?
) {
    suspend operator fun invoke() {
        pendingHandler?.let { handler ->
            val registry = this.session.channels
            // Resolve the channel by its remote number while holding the registry lock.
            val found = synchronized(registry.lock) {
                val id = registry.idsByRemoteNumber[this.channelId]
                val entry = if (id != null) registry.channelsById[id] else null
                entry as? ActiveChannel
            }
            val channel = found as? SessionChannel
            // If no channel is found, or it is not a SessionChannel, error throws
            // IllegalStateException.
            if (channel == null) {
                error("No session channel has remote channel number " + this.channelId)
            }
            val channelNumber = channel.id
            // A channel that already has a pending handler keeps it. After Checks.fail the method
            // returns without sending.
            if (this.session.pendingRequests.containsKey(channelNumber)) {
                Checks.fail("Channel " + channelNumber + " already has a pending request")
                return
            }
            val pending = this.session.pendingRequests
            pending[channelNumber] = handler
        }
        // check throws IllegalStateException when runWithMutex returns false.
        check(this.session.channelWriter.runWithMutex(SendChannelRequest(this.channelId, this.requestType, this.wantReply, this.payload)))
        return
    }
}

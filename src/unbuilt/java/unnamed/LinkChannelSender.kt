package unnamed

import network.reticulum.channel.Channel
import network.reticulum.link.Link

/** Holds a link and its [channel]; [close] marks the link state as torn down and tears the link down. */
    class LinkChannelSender internal constructor(
        val channel: Channel,
        val link: Link,
        events: EventSource,
        private val handler: ChannelMessageHandler,
        private val linkState: LinkStateHolder,
    ) : AutoCloseable {

        private val sendGate = EventFlow(events)

        /** Polls every 50 ms until the channel can send, failing after about 10 s. */
        suspend fun awaitReadyToSend() {
            var iter = 0
            // Fails once iter passes 200. That is 201 waits of 50 ms, a little over 10 s of delay
            // alone.
            while (!channel.isReadyToSend()) {
                DelayHelper.delay(50)
                iter++
                if (iter > 200) {
                    Preconditions.throwIllegalStateMessage("Channel not ready to send after 10s")
                }
            }
        }

        override fun close() {
            // The state is set before teardown starts, so anything reading linkState during
            // teardown already sees TEARDOWN.
            linkState.state = LinkPhase.TEARDOWN
            link.teardown()
        }
    }

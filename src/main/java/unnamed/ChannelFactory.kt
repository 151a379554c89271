package unnamed

import kotlinx.coroutines.channels.Channel

/**
 * The code's name for kotlinx's channel, what `Channel(capacity)` builds (its BufferedChannel;
 * the copies of its internals, ChannelSegment and ReceiveCatchingProcessor, stay out): every call
 * hands on to channel. The desktop screens' action queues post to it without suspending.
 */
class ChannelFactory<E>(@JvmField val channel: Channel<E>) : Channel<E> by channel {
    /** Posts element if there is room (trySend); a full or closed queue drops it. */
    fun enqueue(element: E) {
        channel.trySend(element)
    }

    /** The same post under the name the RDP screen's sender calls it by. */
    fun submit(element: E) {
        channel.trySend(element)
    }
}

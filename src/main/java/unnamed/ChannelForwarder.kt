package unnamed

import kotlinx.coroutines.channels.Channel

/**
 * A forwarded channel's end-of-stream signals, as its users read them: [open] until the channel
 * ends, [eofChannel] hands a null to whoever waits for the channel's EOF, and [windowAdjustments]
 * carries the channel's incoming chunks to its reader, a null ending the reading (the waiting
 * `ByteChannelAdapter` stops at it). `DispatchTask` kind 3 ends a forwarder this way.
 */
class ChannelForwarder {
    @JvmField var open: Boolean = true
    @JvmField val eofChannel: ForwarderSignal<Any?> = ForwarderSignal()
    @JvmField val windowAdjustments: ForwarderSignal<ByteArray?> = ForwarderSignal()
}

/**
 * kotlinx's unlimited channel; `set` and `complete`, the names the forwarder's users give a send
 * that never suspends, are its `trySend`.
 */
class ForwarderSignal<E> private constructor(private val channel: Channel<E>) : Channel<E> by channel {
    constructor() : this(Channel(Channel.UNLIMITED))

    fun set(value: E) {
        channel.trySend(value)
    }

    fun complete(value: E) {
        channel.trySend(value)
    }
}

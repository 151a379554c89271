/*
 * Wraps a non-blocking server socket channel so that accepting suspends on a selector instead of
 * blocking. accept turns on ACCEPT interest and waits on the selector until the channel yields a
 * client. wrapChannel then turns the interest off, makes the client non-blocking, sets TCP_NODELAY
 * for TCP endpoints and wraps it with the same selector.
 */
package unnamed

import java.net.StandardSocketOptions
import java.nio.channels.SelectableChannel
import java.nio.channels.ServerSocketChannel
import java.nio.channels.SocketChannel

class AcceptorChannel(val serverChannel: ServerSocketChannel, val selector: SocketHandle) : SelectorChannelBase(), CloseableDisposable {
    init {
        require(!serverChannel.isBlocking) { "Channel need to be configured as non-blocking." }
    }

    val socketContext = ContextUtils.newJob()

    override fun getChannel(): SelectableChannel = serverChannel

    override fun close() {
        try {
            try {
                serverChannel.close()
            } finally {
                // This sits in finally so the selector is told even when closing throws; that
                // throw then completes socketContext with a FailedResult instead of Unit.
                selector.notifyClosed(this)
            }
            socketContext.completeWith(Unit)
        } catch (cause: Throwable) {
            socketContext.completeWith(FailedResult(cause, false))
        }
    }

    suspend fun accept(): SuspendHandler {
        var channel: SocketChannel?
        do {
            setInterest(SelectInterest.ACCEPT, true)
            selector.select(this, SelectInterest.ACCEPT)
            // A non-blocking accept can return null after a wake-up, so the loop waits on the
            // selector again.
            channel = serverChannel.accept()
        } while(channel == null)
        return wrapChannel(channel)
    }

    fun wrapChannel(channel: SocketChannel): SuspendHandler {
        setInterest(SelectInterest.ACCEPT, false)
        channel.configureBlocking(false)
        if (localEndpoint() is TcpEndpoint) {
            if (NioSupport.available) {
                channel.setOption(StandardSocketOptions.TCP_NODELAY, true)
            } else {
                channel.socket().tcpNoDelay = true
            }
        }
        return SuspendHandler(channel, selector, null)
    }

    fun localEndpoint(): AnimationDefaults = ColorFactory.toEndpoint(
        when (NioSupport.available) {
            true -> serverChannel.localAddress
            false -> serverChannel.socket().localSocketAddress
        }
    )
}

package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.cancel
import io.ktor.utils.io.readAvailable
import io.ktor.utils.io.writeFully
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Carries one forwarded connection over the direct-tcpip channel whose open was confirmed as
 * [opened]: bytes read from the local socket ([input]) go out on the channel, the channel's data
 * is written to the socket ([output]). When either side ends, the channel is closed and the
 * socket's streams with it.
 */
class TunnelRelay2(
    private val scope: CoroutineScope,
    private val opened: ChannelOpenConfirmed,
    private val input: ByteReadChannel,
    private val output: ByteWriteChannel,
) {
    /** The relay's job, once started. */
    var job: Job? = null
        private set

    fun start() {
        val owner = opened.connection ?: throw IllegalStateException("Channel ${opened.recipientChannel} was not opened by a connection")
        val channel = SshChannel(
            SshConnection(false).apply { target = owner }, ConnectionScope(scope.coroutineContext),
            opened.recipientChannel, opened.senderChannel, opened.maximumPacketSize, opened.initialWindowSize,
            CoroutineOwner.LOCAL_WINDOW_SIZE, false, 0, false, ChannelStateMachine(),
        )
        // Listed before it starts, so the connection's reader can hand it the first data.
        owner.openChannels[opened.recipientChannel] = channel
        job = scope.launch {
            channel.startup()
            val outgoing = launch {
                val buffer = ByteArray(opened.maximumPacketSize.coerceIn(1, RELAY_BUFFER_SIZE))
                while (true) {
                    val read = input.readAvailable(buffer, 0, buffer.size)
                    if (read < 0) break
                    if (read > 0) channel.writeBytes(buffer.copyOf(read))
                }
                channel.close()
            }
            try {
                while (true) {
                    val bytes = channel.readBytes() ?: break
                    output.writeFully(bytes)
                    output.flush()
                }
            } finally {
                outgoing.cancel()
                owner.openChannels.remove(opened.recipientChannel)
                if (channel.isOpen()) channel.close()
                input.cancel()
                withContext(NonCancellable) { runCatching { output.flushAndClose() } }
            }
        }
    }

    companion object {
        const val RELAY_BUFFER_SIZE = 32768
    }
}

package unnamed

import java.io.Closeable
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import network.reticulum.channel.MessageBase
import network.reticulum.link.Link

/**
 * A command run over rnsh on a link, as the Reticulum transport's runTransport gives it back:
 * [send] writes its stdin (rnsh stream data 0), [reader] and [alternateReader] are its stdout and
 * stderr (streams 1 and 2, each ending at its end-of-file flag or when the link closes; each can be
 * collected once). [close] ends stdin and tears the link down.
 */
class PacketChannel(val link: Link) : Closeable {
    private val stdout = Channel<ByteArray>(Channel.UNLIMITED)
    private val stderr = Channel<ByteArray>(Channel.UNLIMITED)
    private val closed = CompletableDeferred<Unit>()

    val reader: Flow<ByteArray> = stdout.consumeAsFlow()
    val alternateReader: Flow<ByteArray> = stderr.consumeAsFlow()

    private val handler: (MessageBase) -> Boolean = handler@{ message ->
        if (message !is SequencedMessage || message.sequence == STDIN) return@handler false
        val stream = if (message.sequence == STDERR) stderr else stdout
        if (message.payload.isNotEmpty()) stream.trySend(message.payload)
        if (message.splitFlag) stream.close()
        true
    }

    init {
        link.getChannel().addMessageHandler(handler)
        link.setLinkClosedCallback { ended() }
    }

    /** Writes [bytes] to the command's stdin; [end] marks stdin's end-of-file after them. */
    fun send(bytes: ByteArray, end: Boolean = false) {
        link.getChannel().send(SequencedMessage().apply {
            sequence = STDIN
            splitFlag = end
            payload = bytes
        })
    }

    /** Returns once the session is closed here or its link closes. */
    suspend fun awaitClosed() = closed.await()

    override fun close() {
        if (closed.isCompleted) return
        if (link.isActive()) runCatching { send(ByteArray(0), true) }
        link.getChannel().removeMessageHandler(handler)
        link.teardown()
        ended()
    }

    private fun ended() {
        stdout.close()
        stderr.close()
        closed.complete(Unit)
    }

    private companion object {
        const val STDIN = 0
        const val STDERR = 2
    }
}

/*
 * Builds SFTP request bodies and sends them over the channel, mapping each reply to a result. Each
 * helper encodes a path or handle as a 4-byte big-endian length followed by its bytes, adds any
 * offset or size fields, and passes the body to `request` together with a runner call. `request`
 * sends the parts through `channel.send` and runs the parser only on payload replies; status,
 * failure and cancelled replies come back unchanged. `close` shuts the session down once,
 * whichever caller gets there first.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking

class SftpClient3(
    val connection: FileSystemOps,
    val channel: SftpChannel,
    val runner: ExclusiveRunner,
    channelId: Long
) : SftpProtocol {
    /**
     * The Long id is narrowed through Int to Short, so high bits are dropped; 65537, for example,
     * becomes 1.
     */
    val channelId: Short = channelId.toInt().toShort()
    /**
     * Set by the first `close` call so that later calls return at once.
     */
    val closed: AtomicBoolean

    init {
        CoroutineScope(Dispatchers.IO + SupervisorJob())
        closed = AtomicBoolean()
    }

    companion object {
        val defaultCallback = SftpCallbacks(25.toByte())
        val logger = Logs.forClass(SftpClient3::class.java)
    }

    // Sends a single length-prefixed payload; the runner call and timeout default to the plain request path.
    suspend fun sendRequest(
        type: Int,
        payload: ByteArray,
        call: suspend (Nothing) -> Any? = runner::request,
        timeout: Long = channelId.toLong(),
        parser: (ByteArray) -> SftpResponse
    ): Any? = request(type, listOf(payload), call, timeout, parser)

    suspend fun sendRequestSimple(type: Int, payload: ByteArray): Any? =
        request(type, listOf(payload), runner::request, channelId.toLong(), SftpReplyParser(9.toByte()))

    override fun close() {
        // Only the caller that flips false to true goes on; after that the session close task runs
        // to completion, the stream stops, the reader is cancelled, pending requests fail with
        // `SftpSessionException`, and the connection closes last.
        if (!closed.compareAndSet(false, true)) {
            return
        }
        runBlocking(block = SessionCloseTask(this, null, 10.toByte()))
        channel.stream.shutdown()
        channel.readerJob?.cancel(null)
        channel.failAll(SftpSessionException("SFTP session closed"))
        connection.close()
    }

    suspend fun request(
        type: Int,
        payloads: List<ByteArray>,
        call: suspend (Nothing) -> Any?,
        timeout: Long,
        parser: (ByteArray) -> SftpResponse
    ): Any? {
        // The reply is cast to `SftpResponse`, so `send` must return one of the four kinds that
        // the `when` below covers.
        val reply = channel.send(type, payloads, timeout, RunnerInvocation(call, null, 2.toByte())) as SftpResponse
        return when (reply) {
            is SftpPayload -> try {
                parser(reply.payload)
            } catch (e: MalformedReplyException) {
                SftpFailure(e.message ?: "Malformed SFTP response")
            }
            is SftpStatusReply, is SftpFailure, is SftpCancelled -> reply
        }
    }

    suspend fun requestStat(type: Int, path: String): Any? {
        val bytes = path.toByteArray(StandardCharsets.UTF_8)
        // The length prefix counts UTF-8 bytes, not characters; "/tmp" gives an 8-byte body, 00 00
        // 00 04 followed by the four path bytes.
        val buffer = ByteBuffer.allocate(bytes.size + 4)
        buffer.putInt(bytes.size)
        buffer.put(bytes)
        return sendRequestSimple(type, buffer.array())
    }

    // Asks for up to 32768 bytes of the handle starting at the given offset.
    suspend fun readFile(handle: CopyCoroutine, offset: Long): Any? {
        val parser = SftpReplyParser(12.toByte())
        // 16 extra bytes hold the 4-byte length, 8-byte offset and 4-byte read size, so a 4-byte
        // handle gives a 20-byte body.
        val buffer = ByteBuffer.allocate(handle.bytes.size + 16)
        val bytes = handle.bytes
        buffer.putInt(bytes.size)
        buffer.put(bytes)
        buffer.putLong(offset)
        buffer.putInt(32768)
        return sendRequest(5, buffer.array(), runner::readFile, parser = SftpReplyParser(parser))
    }

    suspend fun closeHandle(handle: CopyCoroutine): Any? {
        val buffer = ByteBuffer.allocate(handle.bytes.size + 4)
        val bytes = handle.bytes
        buffer.putInt(bytes.size)
        buffer.put(bytes)
        return sendRequest(4, buffer.array(), runner::closeHandle, parser = SftpReplyParser(6.toByte()))
    }

    suspend fun readDir(handle: CopyCoroutine): Any? {
        val buffer = ByteBuffer.allocate(handle.bytes.size + 4)
        val bytes = handle.bytes
        buffer.putInt(bytes.size)
        buffer.put(bytes)
        return sendRequest(12, buffer.array(), runner::readDir, parser = SftpReplyParser(11.toByte()))
    }

    // The header (handle, offset, data length) and the data itself go out as two payload parts.
    suspend fun writeFile(handle: CopyCoroutine, offset: Long, data: ByteArray): Any? {
        // Same 16-byte header, but the final int is the data length; the data goes as a second
        // part instead of being copied into this buffer.
        val buffer = ByteBuffer.allocate(handle.bytes.size + 16)
        val bytes = handle.bytes
        buffer.putInt(bytes.size)
        buffer.put(bytes)
        buffer.putLong(offset)
        buffer.putInt(data.size)
        return request(
            6,
            listOf(buffer.array(), data),
            runner::writeFile,
            channelId.toLong(),
            SftpReplyParser(9.toByte())
        )
    }

    suspend fun sendString(text: String): Any? {
        val bytes = text.toByteArray(StandardCharsets.UTF_8)
        val buffer = ByteBuffer.allocate(bytes.size + 4)
        buffer.putInt(bytes.size)
        buffer.put(bytes)
        // Uses the default `runner::request` call and the default timeout.
        return sendRequest(17, buffer.array(), parser = SftpReplyParser(8.toByte()))
    }
}

package unnamed

import java.io.InputStream
import kotlinx.coroutines.runBlocking

/**
 * A root file's bytes from [start] on, fetched from the root daemon in chunks of up to 64 KiB
 * ([ReadChunkCall]) as they are read; an empty chunk ends the stream.
 */
class ChunkedInputStream(start: Long, private val helper: RootFileTransfer, private val path: String) : InputStream() {
    private var position = start
    private var buffer = ByteArray(0)
    private var bufferPos = 0
    private var ended = false

    private fun fill(): Boolean {
        while (!ended && bufferPos >= buffer.size) {
            val chunk = runBlocking { helper.runOnIo(ReadChunkCall(position, helper, path)) }
            if (chunk.isEmpty()) ended = true
            buffer = chunk
            bufferPos = 0
            position += chunk.size
        }
        return !ended || bufferPos < buffer.size
    }

    override fun read(): Int = if (fill()) buffer[bufferPos++].toInt() and 0xff else -1

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        if (len == 0) return 0
        if (!fill()) return -1
        val n = minOf(len, buffer.size - bufferPos)
        System.arraycopy(buffer, bufferPos, b, off, n)
        bufferPos += n
        return n
    }

    override fun available(): Int = buffer.size - bufferPos
}

package unnamed

import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a command's output chunks ([kind] names the stream, as PacketChannel.readPacket reads it) into [output];
 * once a reader takes them over ([attach]), what was kept and every later chunk go to it instead.
 */
class ByteSink(private val output: ByteArrayOutputStream, val kind: Byte) : FlowCollector<ByteArray> {
    private var reader: TriFunction? = null

    override suspend fun emit(value: ByteArray) {
        write(0, value.size, value)
    }

    /** Writes [length] bytes of [bytes] from [offset] into [output], or to the reader once one is attached. */
    @Synchronized
    fun write(offset: Int, length: Int, bytes: ByteArray) {
        val to = reader
        if (to != null) to.invoke(bytes, offset, length) else output.write(bytes, offset, length)
    }

    /** Hands [reader] (bytes, offset, length) what [output] kept, then every later write. */
    @Synchronized
    fun attach(reader: TriFunction) {
        val kept = output.toByteArray()
        output.reset()
        if (kept.isNotEmpty()) reader.invoke(kept, 0, kept.size)
        this.reader = reader
    }
}

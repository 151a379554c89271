package unnamed

import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.FlowCollector

/** Collects a command's output chunks ([kind] names the stream, as PacketChannel.readPacket reads it) into [output]. */
class ByteSink(private val output: ByteArrayOutputStream, val kind: Byte) : FlowCollector<ByteArray> {
    override suspend fun emit(value: ByteArray) {
        output.write(value)
    }

    /** Writes [length] bytes of [bytes] from [offset] into [output]. */
    fun write(offset: Int, length: Int, bytes: ByteArray) {
        output.write(bytes, offset, length)
    }
}

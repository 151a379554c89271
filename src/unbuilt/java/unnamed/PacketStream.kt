/*
 * Reads and writes a packet stream for the given proxy. Each Decoder call runs as a task on
 * IoDispatcher.shared through ContextSwitch.withContext, so the blocking reads and writes on the
 * wrapped streams happen there rather than on the caller's thread.
 */
package unnamed

import com.jcraft.jsch.Proxy
import java.io.DataInputStream
import java.io.InputStream
import java.io.OutputStream

class PacketStream(
    val proxy: Proxy,
    stream: InputStream,
    val output: OutputStream
) : Decoder {

    /**
     * Wraps the raw stream so the read tasks can use DataInputStream's typed, fixed-width reads.
     */
    val input = DataInputStream(stream)

    override suspend fun decodeAt(i: Int): Any? {
        val dispatchers = DispatcherRegistry.instance
        return ContextSwitch.withContext(IoDispatcher.shared, ReadTask(i, this, null))
    }

    override suspend fun decode(bs: ByteArray) {
        val dispatchers = DispatcherRegistry.instance
        ContextSwitch.withContext(IoDispatcher.shared, BlockingTask(this, bs, null, 28.toByte()))
    }

    override suspend fun decodeFrom() {
        val dispatchers = DispatcherRegistry.instance
        ContextSwitch.withContext(IoDispatcher.shared, BlockingTask(this, null, 27.toByte()))
    }
}

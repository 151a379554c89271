package unnamed

import java.io.Closeable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

/**
 * A Reticulum session's rnsh command as ReticulumSession drives it: [sender] takes its stdin,
 * [output] is its stdout and stderr as they come, [close] ends it and tears the link down.
 */
class Transport2(val sender: PacketChannel) : Closeable {
    val output: Flow<ByteArray> = merge(sender.reader, sender.alternateReader)

    override fun close() = sender.close()
}

/*
 * Collects a packet's bytes from the channel's reader, or the alternate reader for kind 1,
 * returning them raw or, for kind 2, through HexParser.format.
 */
package unnamed

import java.io.ByteArrayOutputStream

suspend fun PacketChannel.readPacket(kind: Byte): Any {
    val output = ByteArrayOutputStream()
    val source = if (kind.toInt() == 1) alternateReader else reader
    source.collect(ByteSink(output, kind))
    val bytes = output.toByteArray()
    return if (kind.toInt() == 2) HexParser.format(bytes) else bytes
}

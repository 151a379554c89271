package unnamed

// The usbredir replies the session's workers write (little-endian): the packet header from
// PacketCodec, then the type's own header, then the data.

private const val CONTROL_PACKET = 100
private const val BULK_PACKET = 101
private const val INTERRUPT_PACKET = 103

/**
 * The control_packet answering [packet]: its endpoint, request, request type, value and index with
 * [status] and [length], then [data]; [ids64] picks the 64-bit id field.
 */
fun encodeControl(packet: ControlPacket, status: Int, length: Int, data: ByteArray, ids64: Boolean): ByteArray {
    val body = ByteArray(10 + data.size)
    body[0] = packet.id.toByte()
    body[1] = packet.request.toByte()
    body[2] = packet.requestType.toByte()
    body[3] = status.toByte()
    PacketCodec.putUInt16(4, packet.value, body)
    PacketCodec.putUInt16(6, packet.index, body)
    PacketCodec.putUInt16(8, length, body)
    data.copyInto(body, 10)
    return PacketCodec.encodeFrame(packet.endpoint, CONTROL_PACKET, ids64, body)
}

/** An interrupt_packet with packet id [id] on [endpoint]: [status], [length], then [data]. */
fun encodeSimplePacket(id: Long, endpoint: Int, status: Int, length: Int, data: ByteArray, ids64: Boolean): ByteArray {
    val body = ByteArray(4 + data.size)
    body[0] = endpoint.toByte()
    body[1] = status.toByte()
    PacketCodec.putUInt16(2, length, body)
    data.copyInto(body, 4)
    return PacketCodec.encodeFrame(id, INTERRUPT_PACKET, ids64, body)
}

/** The bulk_packet answering [packet]: its endpoint, [status], [length] and [streamId], then [data]. */
fun encodeBulk(packet: BulkPacket, status: Int, length: Int, data: ByteArray, streamId: Int, ids64: Boolean): ByteArray {
    val body = ByteArray(8 + data.size)
    body[0] = packet.id.toByte()
    body[1] = status.toByte()
    PacketCodec.putUInt16(2, length, body)
    PacketCodec.putUInt16(4, streamId, body)
    PacketCodec.putUInt16(6, streamId ushr 16, body)
    data.copyInto(body, 8)
    return PacketCodec.encodeFrame(packet.endpoint, BULK_PACKET, ids64, body)
}

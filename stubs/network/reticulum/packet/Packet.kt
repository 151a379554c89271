// Stand-in for the Reticulum library's Packet (see network/reticulum/Reticulum.kt).
// Wire form: type, hops, context, 16-byte destination hash, data.
package network.reticulum.packet

import network.reticulum.common.PacketType
import network.reticulum.identity.Identity

class Packet(
    val packetType: PacketType,
    val destinationHash: ByteArray,
    val data: ByteArray,
    val context: Int = 0,
    var hops: Int = 0,
) {
    fun pack(): ByteArray =
        byteArrayOf(packetType.value.toByte(), hops.toByte(), context.toByte()) + destinationHash + data

    /** Identifies a packet for duplicate suppression; the hop count is left out. */
    fun packetHash(): ByteArray = Identity.truncatedHash(byteArrayOf(packetType.value.toByte(), context.toByte()) + destinationHash + data)

    companion object {
        const val CONTEXT_NONE = 0
        const val CONTEXT_CHANNEL = 1
        const val CONTEXT_IDENTIFY = 2
        const val CONTEXT_TEARDOWN = 3
        const val CONTEXT_PATH_REQUEST = 4

        @JvmStatic
        fun unpack(raw: ByteArray): Packet {
            require(raw.size >= 3 + Identity.HASHLENGTH_BYTES) { "Packet too short: ${raw.size}" }
            val end = 3 + Identity.HASHLENGTH_BYTES
            return Packet(
                PacketType.values().firstOrNull { it.value == raw[0].toInt() }
                    ?: throw IllegalArgumentException("Unknown packet type: ${raw[0]}"),
                raw.copyOfRange(3, end),
                raw.copyOfRange(end, raw.size),
                raw[2].toInt(),
                raw[1].toInt() and 0xFF,
            )
        }
    }
}

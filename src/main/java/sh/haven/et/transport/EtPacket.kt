package sh.haven.et.transport

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException

/**
 * A packet on an Eternal Terminal TCP connection: length (4 bytes), encrypted flag, header, payload.
 */
class EtPacket(val encrypted: Boolean, val header: Int, val payload: ByteArray) {
    @Throws(IOException::class)
    fun write(out: DataOutputStream) {
        out.writeInt(2 + payload.size)
        out.writeByte(if (encrypted) 1 else 0)
        out.writeByte(header)
        out.write(payload)
        out.flush()
    }

    companion object {
        const val KEEP_ALIVE = 0
        const val TERMINAL_BUFFER = 1
        const val TERMINAL_INFO = 2
        const val CONNECT_REQUEST = 250
        const val CONNECT_RESPONSE = 249
        const val SEQUENCE_HEADER = 248

        const val PROTOCOL_VERSION = 6
        const val NEW_CLIENT = 1
        const val RETURNING_CLIENT = 2
        const val INVALID_KEY = 3
        const val MISMATCHED_PROTOCOL = 4

        @JvmStatic
        @Throws(IOException::class)
        fun read(input: DataInputStream): EtPacket {
            val length = input.readInt()
            require(length in 2..(16 shl 20)) { "bad ET packet length $length" }
            val encrypted = input.readUnsignedByte() != 0
            val header = input.readUnsignedByte()
            val payload = ByteArray(length - 2)
            input.readFully(payload)
            return EtPacket(encrypted, header, payload)
        }
    }
}

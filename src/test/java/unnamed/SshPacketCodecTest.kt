package unnamed

import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SSH binary packet protocol (RFC 4253 section 6) through SshPacketCodec, both directions on one pipe. */
@RunWith(RobolectricTestRunner::class)
class SshPacketCodecTest {
    /** Bytes written by one side, read back in order by the other. */
    private class Pipe : Decoder {
        val written = ByteArrayOutputStream()
        private var position = 0

        override suspend fun decodeAt(index: Int): ByteArray {
            val all = written.toByteArray()
            if (position + index > all.size) throw TransportException("pipe empty", null)
            return all.copyOfRange(position, position + index).also { position += index }
        }

        override suspend fun decode(bytes: ByteArray) {
            written.write(bytes)
        }

        override suspend fun decodeFrom() {}
    }

    private val cipherKey = ByteArray(16) { it.toByte() }
    private val iv = ByteArray(16) { (it * 3).toByte() }
    private val macKey = ByteArray(32) { (it + 7).toByte() }

    /** SSH string: uint32 length, then the bytes. */
    private fun sshString(text: String): ByteArray {
        val bytes = text.toByteArray(StandardCharsets.UTF_8)
        return byteArrayOf(0, 0, 0, bytes.size.toByte()) + bytes
    }

    private fun keyed(writer: SshPacketCodec, reader: SshPacketCodec, etm: Boolean) {
        writer.outCipher = BlockCipher(cipherKey, iv, true, 1)
        writer.outMac = HmacKey2(macKey.copyOf(), 1)
        writer.outEtm = etm
        reader.inCipher = BlockCipher(cipherKey, iv, false, 1)
        reader.inMac = HmacKey2(macKey.copyOf(), 1)
        reader.inEtm = etm
    }

    @Test
    fun packetsComeBackWithTheirTypeBodyAndSequence() = runBlocking {
        for (mode in listOf("none", "aes128-ctr + hmac-sha2-256", "aes128-ctr + hmac-sha2-256-etm")) {
            val pipe = Pipe()
            val writer = SshPacketCodec(pipe)
            val reader = SshPacketCodec(pipe)
            if (mode != "none") keyed(writer, reader, mode.endsWith("etm"))

            writer.sendPacket(2, sshString("hello"))
            writer.sendPacket(94, byteArrayOf(0, 0, 0, 5) + sshString("ls -l\n"))

            val ignore = reader.readPacket()!!
            assertEquals(mode, 2, ignore.messageNumber)
            assertEquals(mode, 0L, ignore.sequenceNumber)
            assertEquals(mode, MessageType.SSH_MSG_IGNORE, ignore.payload.type)
            assertEquals(mode, "hello", String((ignore.payload.body as ServiceRequestHandler).payload.payload, StandardCharsets.UTF_8))

            val data = reader.readPacket()!!
            assertEquals(mode, 1L, data.sequenceNumber)
            assertEquals(mode, MessageType.SSH_MSG_CHANNEL_DATA, data.payload.type)
            assertEquals(mode, 5L, data.payload.channelData.recipientChannel)
            assertArrayEquals(mode, "ls -l\n".toByteArray(), data.payload.channelData.data.payload)
        }
    }

    @Test
    fun aPacketWhoseMacDoesNotMatchIsRefused() {
        val pipe = Pipe()
        val writer = SshPacketCodec(pipe)
        val reader = SshPacketCodec(pipe)
        keyed(writer, reader, false)
        runBlocking { writer.sendPacket(2, sshString("hello")) }
        val bytes = pipe.written.toByteArray()
        bytes[bytes.size - 1] = (bytes[bytes.size - 1].toInt() xor 1).toByte()
        pipe.written.reset()
        pipe.written.write(bytes)
        val e = assertThrows(TransportException::class.java) { runBlocking { reader.readPacket() } }
        assertEquals("MAC verification failed", e.message)
    }
}

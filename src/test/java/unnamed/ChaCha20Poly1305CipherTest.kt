package unnamed

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import kotlinx.coroutines.runBlocking
import org.bouncycastle.crypto.engines.ChaChaEngine
import org.bouncycastle.crypto.macs.Poly1305
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.crypto.params.ParametersWithIV
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/**
 * chacha20-poly1305@openssh.com through ChaCha20Poly1305Cipher: its Poly1305 (BiometricAuthenticator2's MAC kind) against
 * RFC 8439's test vector, and packets sealed through SshPacketCodec's AEAD path read back, checked against BouncyCastle's
 * ChaCha20 and Poly1305, and refused when changed. Conscrypt stays out of the JCA providers here: the host JDK has
 * ChaCha20ParameterSpec, which the cipher then uses, and only the JDK's own ChaCha20 takes it.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ChaCha20Poly1305CipherTest {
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

    private fun hex(text: String): ByteArray = text.replace(":", "").chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    private val key = ByteArray(64) { (it * 7 + 3).toByte() }

    @Test
    fun theCiphersPoly1305GivesRfc8439sTag() {
        // RFC 8439 section 2.5.2
        val mac = ChaCha20Poly1305Cipher(key.copyOf()).counterState
        mac.initKey(hex("85:d6:be:78:57:55:6d:33:7f:44:52:fe:42:d5:06:a8:01:03:80:8a:fb:0d:b2:fd:4a:bf:f6:af:41:49:f5:1b"))
        val message = "Cryptographic Forum Research Group".toByteArray()
        mac.updateRange(message.size, message)
        val tag = ByteArray(16)
        mac.update(tag)
        assertArrayEquals(hex("a8:06:1d:c1:30:51:36:c6:c2:2b:8b:af:0c:01:27:a9"), tag)

        // A finished MAC takes no more input until keyed again.
        assertThrows(IllegalStateException::class.java) { mac.updateRange(1, message) }
    }

    @Test
    fun packetsSealedThroughTheCodecOpenAndMatchOpenSshsConstruction() = runBlocking {
        val pipe = Pipe()
        val writer = SshPacketCodec(pipe)
        val reader = SshPacketCodec(pipe)
        writer.outAead = ChaCha20Poly1305Cipher(key.copyOf())
        reader.inAead = ChaCha20Poly1305Cipher(key.copyOf())

        val body = byteArrayOf(0, 0, 0, 5) + byteArrayOf(0, 0, 0, 6) + "ls -l\n".toByteArray()
        writer.sendPacket(94, body)
        writer.sendPacket(94, body)
        val wire = pipe.written.toByteArray()

        // Packet 0 opened independently: K1 (bytes 32..63) hides the length, K2 (bytes 0..31) keys Poly1305 with its first
        // 32 keystream bytes and encrypts the payload from block 1; the nonce is the sequence number.
        val nonce = ByteArray(8)
        val lengthStream = ChaChaEngine(20).apply { init(true, ParametersWithIV(KeyParameter(key, 32, 32), nonce)) }
        val length = ByteArray(4).also { lengthStream.processBytes(wire, 0, 4, it, 0) }
        val packetLength = ByteBuffer.wrap(length).int
        assertEquals(0, packetLength % 8)
        val payloadStream = ChaChaEngine(20).apply { init(true, ParametersWithIV(KeyParameter(key, 0, 32), nonce)) }
        val block0 = ByteArray(64).also { payloadStream.processBytes(ByteArray(64), 0, 64, it, 0) }
        val poly = Poly1305().apply { init(KeyParameter(block0, 0, 32)); update(wire, 0, 4 + packetLength) }
        val tag = ByteArray(16).also { poly.doFinal(it, 0) }
        assertArrayEquals(tag, wire.copyOfRange(4 + packetLength, 4 + packetLength + 16))
        val plain = ByteArray(packetLength).also { payloadStream.processBytes(wire, 4, packetLength, it, 0) }
        assertEquals(94, plain[1].toInt())
        assertArrayEquals(body, plain.copyOfRange(2, 2 + body.size))

        for (seq in 0L..1L) {
            val packet = reader.readPacket()!!
            assertEquals(seq, packet.sequenceNumber)
            assertEquals(MessageType.SSH_MSG_CHANNEL_DATA, packet.payload.type)
            assertArrayEquals("ls -l\n".toByteArray(), packet.payload.channelData.data.payload)
        }
    }

    @Test
    fun aChangedPacketIsRefused() {
        val pipe = Pipe()
        val writer = SshPacketCodec(pipe)
        val reader = SshPacketCodec(pipe)
        writer.outAead = ChaCha20Poly1305Cipher(key.copyOf())
        reader.inAead = ChaCha20Poly1305Cipher(key.copyOf())
        runBlocking { writer.sendPacket(2, byteArrayOf(0, 0, 0, 5) + "hello".toByteArray()) }
        val bytes = pipe.written.toByteArray()
        bytes[10] = (bytes[10].toInt() xor 1).toByte()
        pipe.written.reset()
        pipe.written.write(bytes)
        val e = assertThrows(SocketException2::class.java) { runBlocking { reader.readPacket() } }
        assertEquals("ChaCha20-Poly1305 authentication failed", e.message)
    }
}

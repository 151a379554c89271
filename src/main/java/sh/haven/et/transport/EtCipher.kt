package sh.haven.et.transport

import org.bouncycastle.crypto.engines.XSalsa20Engine
import org.bouncycastle.crypto.macs.Poly1305
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.crypto.params.ParametersWithIV
import java.security.MessageDigest

/**
 * One direction of an Eternal Terminal connection's encryption: XSalsa20-Poly1305 secret boxes
 * (tag, then cipher text) under the 32-byte passkey. The 24-byte nonce is counted up before
 * every box; its last byte stays nonceMsb (0 towards the server, 1 towards the client), so the
 * two directions never share a nonce. A box opens only in the order it was sealed.
 */
class EtCipher(passkey: String, nonceMsb: Int) {
    private val key = passkey.toByteArray(Charsets.UTF_8).also {
        require(it.size == 32) { "passkey must be 32 bytes" }
    }
    private val nonce = ByteArray(24).also { it[23] = nonceMsb.toByte() }

    @Synchronized
    fun seal(plain: ByteArray): ByteArray {
        val engine = nextEngine()
        val stream = ByteArray(32 + plain.size)
        System.arraycopy(plain, 0, stream, 32, plain.size)
        engine.processBytes(stream, 0, stream.size, stream, 0)
        val box = ByteArray(16 + plain.size)
        mac(stream.copyOf(32), stream, 32, plain.size, box)
        System.arraycopy(stream, 32, box, 16, plain.size)
        return box
    }

    @Synchronized
    fun open(box: ByteArray): ByteArray {
        require(box.size >= 16) { "box too short" }
        val engine = nextEngine()
        val polyKey = ByteArray(32)
        engine.processBytes(polyKey, 0, 32, polyKey, 0)
        val tag = ByteArray(16)
        mac(polyKey, box, 16, box.size - 16, tag)
        if (!MessageDigest.isEqual(tag, box.copyOf(16))) throw SecurityException("ET packet failed authentication")
        val plain = ByteArray(box.size - 16)
        engine.processBytes(box, 16, plain.size, plain, 0)
        return plain
    }

    private fun nextEngine(): XSalsa20Engine {
        for (i in 0 until 24) {
            nonce[i]++
            if (nonce[i] != 0.toByte()) break
        }
        return XSalsa20Engine().apply { init(true, ParametersWithIV(KeyParameter(key), nonce)) }
    }

    private fun mac(polyKey: ByteArray, data: ByteArray, offset: Int, length: Int, out: ByteArray) {
        val poly = Poly1305()
        poly.init(KeyParameter(polyKey))
        poly.update(data, offset, length)
        poly.doFinal(out, 0)
    }
}

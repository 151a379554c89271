package unnamed

import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.security.spec.RSAPublicKeySpec
import java.security.spec.X509EncodedKeySpec

/**
 * The check of a server's signature over the exchange hash (RFC 4253 section 8): the host key
 * blob and the signature blob as the key-exchange reply carries them, for ssh-ed25519 (RFC 8709),
 * ecdsa-sha2-nistp256/384/521 (RFC 5656) and RSA (ssh-rsa, rsa-sha2-256/512, RFC 8332).
 */
object HostKeySignature {
    private val ED25519_X509_PREFIX = byteArrayOf(0x30, 0x2a, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x70, 0x03, 0x21, 0x00)

    private fun ByteBuffer.sshBytes(): ByteArray {
        val length = int
        if (length < 0 || length > remaining()) throw TransportException("Truncated SSH key or signature", null)
        return ByteArray(length).also { get(it) }
    }

    /** Whether [signatureBlob] is the host key's signature over [hash]. */
    @JvmStatic
    fun verify(hostKeyBlob: ByteArray, signatureBlob: ByteArray, hash: ByteArray): Boolean {
        val key = ByteBuffer.wrap(hostKeyBlob)
        val keyType = String(key.sshBytes(), Charsets.US_ASCII)
        val sig = ByteBuffer.wrap(signatureBlob)
        val sigType = String(sig.sshBytes(), Charsets.US_ASCII)
        val sigBytes = sig.sshBytes()
        val (publicKey, algorithm, signed) = when {
            keyType == "ssh-ed25519" && sigType == keyType -> {
                val spec = X509EncodedKeySpec(ED25519_X509_PREFIX + key.sshBytes())
                Triple(KeyFactory.getInstance("Ed25519").generatePublic(spec), "Ed25519", sigBytes)
            }
            keyType.startsWith("ecdsa-sha2-nistp") && sigType == keyType -> {
                val bits = keyType.removePrefix("ecdsa-sha2-nistp")
                key.sshBytes()
                Triple(ecKey(bits, key.sshBytes()), "SHA" + ecdsaHashBits(bits) + "withECDSA", derSignature(sigBytes))
            }
            keyType == "ssh-rsa" && sigType in RSA_SIGNATURES -> {
                val e = BigInteger(key.sshBytes())
                val n = BigInteger(key.sshBytes())
                Triple(KeyFactory.getInstance("RSA").generatePublic(RSAPublicKeySpec(n, e)), RSA_SIGNATURES.getValue(sigType), sigBytes)
            }
            else -> throw TransportException("Host key type $keyType with signature $sigType is not supported", null)
        }
        return Signature.getInstance(algorithm).run {
            initVerify(publicKey as PublicKey)
            update(hash)
            verify(signed)
        }
    }

    /**
     * [key]'s signature blob (string [algorithm], string signature, RFC 8709 and RFC 8332) over
     * [data], for ssh-ed25519 and the RSA algorithms; the user's side of publickey authentication.
     */
    @JvmStatic
    fun sign(key: PrivateKey, algorithm: String, data: ByteArray): ByteArray {
        val jcaName = if (algorithm == "ssh-ed25519") "Ed25519"
            else RSA_SIGNATURES[algorithm] ?: throw TransportException("Signature algorithm $algorithm is not supported", null)
        val signed = Signature.getInstance(jcaName).run {
            initSign(key)
            update(data)
            sign()
        }
        val name = algorithm.toByteArray(Charsets.US_ASCII)
        return ByteBuffer.allocate(8 + name.size + signed.size).putInt(name.size).put(name).putInt(signed.size).put(signed).array()
    }

    private val RSA_SIGNATURES = mapOf("ssh-rsa" to "SHA1withRSA", "rsa-sha2-256" to "SHA256withRSA", "rsa-sha2-512" to "SHA512withRSA")

    private fun ecdsaHashBits(curveBits: String) = when (curveBits) {
        "256" -> 256
        "384" -> 384
        else -> 512
    }

    private fun ecKey(curveBits: String, point: ByteArray): PublicKey {
        val parameters = AlgorithmParameters.getInstance("EC").apply { init(ECGenParameterSpec("secp${curveBits}r1")) }
            .getParameterSpec(ECParameterSpec::class.java)
        if (point.isEmpty() || point[0].toInt() != 4) throw TransportException("ECDSA host key is not an uncompressed point", null)
        val size = (point.size - 1) / 2
        val x = BigInteger(1, point.copyOfRange(1, 1 + size))
        val y = BigInteger(1, point.copyOfRange(1 + size, point.size))
        return KeyFactory.getInstance("EC").generatePublic(ECPublicKeySpec(ECPoint(x, y), parameters))
    }

    /** An SSH ECDSA signature (mpint r, mpint s) as the DER sequence JCA verifies. */
    private fun derSignature(blob: ByteArray): ByteArray {
        val buffer = ByteBuffer.wrap(blob)
        val r = buffer.sshBytes()
        val s = buffer.sshBytes()
        fun integer(value: ByteArray) = byteArrayOf(0x02) + derLength(value.size) + value
        val body = integer(r) + integer(s)
        return byteArrayOf(0x30) + derLength(body.size) + body
    }

    private fun derLength(length: Int): ByteArray =
        if (length < 128) byteArrayOf(length.toByte()) else byteArrayOf(0x81.toByte(), length.toByte())
}

// Stand-in for the Reticulum library's Identity (see network/reticulum/Reticulum.kt): an Ed25519 key pair.
package network.reticulum.identity

import java.io.File
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.ConcurrentHashMap
import network.reticulum.common.ByteArrayKey

class Identity private constructor(val publicKey: PublicKey, private val privateKey: PrivateKey?) {
    /** Truncated SHA-256 of the public key. */
    val hash: ByteArray = truncatedHash(publicKey.encoded)

    fun getPublicKeyBytes(): ByteArray = publicKey.encoded

    fun sign(data: ByteArray): ByteArray {
        val key = privateKey ?: throw IllegalStateException("Identity holds no private key")
        return Signature.getInstance("Ed25519").run { initSign(key); update(data); sign() }
    }

    fun validate(signature: ByteArray, data: ByteArray): Boolean = try {
        Signature.getInstance("Ed25519").run { initVerify(publicKey); update(data); verify(signature) }
    } catch (e: java.security.GeneralSecurityException) {
        false
    }

    fun toFile(path: String) {
        File(path).writeBytes(privateKey?.encoded ?: throw IllegalStateException("Identity holds no private key"))
    }

    companion object {
        const val HASHLENGTH_BYTES = 16
        private val known = ConcurrentHashMap<ByteArrayKey, Identity>()

        @JvmStatic
        fun create(): Identity {
            val pair = KeyPairGenerator.getInstance("Ed25519").generateKeyPair()
            return Identity(pair.public, pair.private)
        }

        @JvmStatic
        fun fromPublicKey(encoded: ByteArray): Identity =
            Identity(KeyFactory.getInstance("Ed25519").generatePublic(X509EncodedKeySpec(encoded)), null)

        /** Loads a private key written by [toFile]; null when the file is missing or unreadable. */
        @JvmStatic
        fun fromFile(path: String): Identity? = try {
            val factory = KeyFactory.getInstance("Ed25519")
            val priv = factory.generatePrivate(PKCS8EncodedKeySpec(File(path).readBytes()))
            // The encoded private key ends with the seed; re-deriving the public key goes through a signer check.
            val pub = derivePublic(priv)
            Identity(pub, priv)
        } catch (e: Exception) {
            null
        }

        private fun derivePublic(priv: PrivateKey): PublicKey {
            val edPriv = priv as java.security.interfaces.EdECPrivateKey
            val seed = edPriv.bytes.orElseThrow()
            val gen = KeyPairGenerator.getInstance("Ed25519")
            gen.initialize(java.security.spec.NamedParameterSpec.ED25519, FixedRandom(seed))
            return gen.generateKeyPair().public
        }

        /** Identity that announced [destinationHash], or null when none was heard. */
        @JvmStatic
        fun recall(destinationHash: ByteArray): Identity? = known[ByteArrayKey(destinationHash)]

        @JvmStatic
        fun remember(destinationHash: ByteArray, identity: Identity) {
            known[ByteArrayKey(destinationHash)] = identity
        }

        @JvmStatic
        fun forgetAll() = known.clear()

        @JvmStatic
        fun truncatedHash(data: ByteArray): ByteArray =
            MessageDigest.getInstance("SHA-256").digest(data).copyOf(HASHLENGTH_BYTES)
    }

    private class FixedRandom(private val seed: ByteArray) : java.security.SecureRandom() {
        override fun nextBytes(bytes: ByteArray) {
            System.arraycopy(seed, 0, bytes, 0, minOf(seed.size, bytes.size))
        }
    }
}

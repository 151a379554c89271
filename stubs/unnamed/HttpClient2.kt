package unnamed

import android.content.Context
import java.io.IOException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.util.Base64

/**
 * Stand-in for the FIDO authenticator (start binding 92), which talks CTAP2 to a security key over
 * USB or NFC. The security key is a device this build has none of: the stand-in is one always
 * plugged-in key with no PIN set, whose touch is always given and which verifies its user itself.
 * It makes ES256 (P-256) credentials and keeps their key pairs by credential id, as a key keeps
 * them behind its key handles. Callers: the security-key registration ([SecurityKeyEnrollment]);
 * the SSH connector, the headless exec's [SshClient] and the keys view model only hold it.
 */
class HttpClient2(@JvmField val context: Context, @JvmField val phoneLinks: PhoneLinkSource) {
    /** The credentials made so far: their key pairs by Base64 credential id. */
    @JvmField val credentials = LinkedHashMap<String, KeyPair>()

    private val random = SecureRandom()

    /**
     * CTAP2 authenticatorMakeCredential for relying party [rpId] over [clientDataHash]: a new P-256
     * credential. [pin] is refused, as the key has no PIN set (CTAP2_ERR_PIN_NOT_SET).
     */
    @Synchronized
    fun makeCredential(rpId: String, clientDataHash: ByteArray, userId: ByteArray, userName: String, verifyUser: Boolean, pin: String?): MadeCredential {
        if (pin != null) throw IOException("CTAP2_ERR_PIN_NOT_SET: the security key has no PIN")
        val pair = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1"), random) }.generateKeyPair()
        val credentialId = ByteArray(64).also { random.nextBytes(it) }
        credentials[Base64.getEncoder().encodeToString(credentialId)] = pair
        val point = (pair.public as ECPublicKey).w
        // Authenticator data flags: user present, user verified when asked, attested credential data.
        val flags = 0x01 or (if (verifyUser) 0x04 else 0) or 0x40
        return MadeCredential(credentialId, fixed32(point.affineX.toByteArray()), fixed32(point.affineY.toByteArray()), flags)
    }

    private fun fixed32(value: ByteArray): ByteArray =
        if (value.size >= 32) value.copyOfRange(value.size - 32, value.size) else ByteArray(32 - value.size) + value
}

/** A made credential: its id (the key handle), the COSE ES256 public key's x and y, the authenticator data flags. */
class MadeCredential(@JvmField val credentialId: ByteArray, @JvmField val x: ByteArray, @JvmField val y: ByteArray, @JvmField val flags: Int)

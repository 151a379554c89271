package unnamed

import java.io.ByteArrayOutputStream
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import javax.crypto.KeyAgreement

/**
 * Stand-in for the security key (a USB or NFC FIDO2 device) that the FIDO authenticator
 * ([HttpClient2]) talks CTAP2 to; this build has no such device. It is one plugged-in key that
 * answers authenticatorGetInfo, authenticatorMakeCredential, authenticatorGetAssertion and
 * authenticatorClientPIN (getKeyAgreement, getPinToken, getPinUvAuthTokenUsingPinWithPermissions,
 * PIN/UV auth protocol 2) and authenticatorCredentialManagement (listing the relying parties of its
 * resident credentials and their credentials) as CBOR, with real ES256 (P-256) credentials whose key pairs it keeps by
 * credential id, as a key keeps them behind its key handles. Its touch is always given and it
 * verifies its user itself; it has the PIN [pin], or none when null.
 */
class SecurityKey(private val pin: String? = null, override val label: String? = "Security Key") : CtapTransport {
    override val kind: UsbEventType get() = UsbEventType.USB

    /** The credentials made so far: their key pairs by Base64 credential id. */
    @JvmField val credentials = LinkedHashMap<String, KeyPair>()

    /** The relying party each credential was made for, by Base64 credential id. */
    private val relyingParties = HashMap<String, String>()

    /** The user each resident (discoverable) credential was made for, by Base64 credential id. */
    private val residentUsers = LinkedHashMap<String, Map<*, *>>()

    /** The answers a credential management listing still has to give, one per "next" request. */
    private var nextRps = ArrayDeque<Map<*, *>>()
    private var nextCredentials = ArrayDeque<Map<*, *>>()

    private val random = SecureRandom()
    private var counter = 0L
    private var agreementKey = newP256()
    private var pinToken: ByteArray? = null

    @Synchronized
    override fun transceive(command: Int, parameters: ByteArray): ByteArray {
        val request = if (parameters.isEmpty()) emptyMap<Any, Any>() else Cbor.decode(parameters) as? Map<*, *> ?: return status(CBOR_UNEXPECTED_TYPE)
        return when (command) {
            HttpClient2.GET_INFO -> ok(
                mapOf(
                    1 to listOf("FIDO_2_0", "FIDO_2_1"),
                    3 to ByteArray(16),
                    4 to mapOf("rk" to true, "up" to true, "uv" to true, "clientPin" to (pin != null), "pinUvAuthToken" to true, "credMgmt" to true),
                    6 to listOf(2),
                ),
            )
            HttpClient2.MAKE_CREDENTIAL -> makeCredential(request)
            HttpClient2.GET_ASSERTION -> getAssertion(request)
            HttpClient2.CLIENT_PIN -> clientPin(request)
            HttpClient2.CREDENTIAL_MANAGEMENT -> credentialManagement(request)
            else -> status(INVALID_COMMAND)
        }
    }

    private fun makeCredential(request: Map<*, *>): ByteArray {
        val clientDataHash = request[1L] as? ByteArray ?: return status(MISSING_PARAMETER)
        val rpId = (request[2L] as? Map<*, *>)?.get("id") as? String ?: return status(MISSING_PARAMETER)
        val algorithms = (request[4L] as? List<*>)?.map { (it as Map<*, *>)["alg"] } ?: return status(MISSING_PARAMETER)
        if (HttpClient2.ES256.toLong() !in algorithms) return status(UNSUPPORTED_ALGORITHM)
        val verified = verification(request[7L] as? Map<*, *>, request[8L] as? ByteArray, request[9L], clientDataHash)
        if (verified < 0) return status(-verified)
        val pair = newP256()
        val credentialId = ByteArray(64).also { random.nextBytes(it) }
        val id = Base64.getEncoder().encodeToString(credentialId)
        credentials[id] = pair
        relyingParties[id] = rpId
        if ((request[7L] as? Map<*, *>)?.get("rk") == true) residentUsers[id] = request[3L] as? Map<*, *> ?: return status(MISSING_PARAMETER)
        val flags = HttpClient2.FLAG_USER_PRESENT or verified or HttpClient2.FLAG_ATTESTED
        val authData = ByteArrayOutputStream().apply {
            write(authenticatorData(rpId, flags))
            write(ByteArray(16))
            write(credentialId.size shr 8)
            write(credentialId.size and 0xff)
            write(credentialId)
            write(Cbor.encode(HttpClient2.coseKey(pair.public as ECPublicKey, HttpClient2.ES256)))
        }.toByteArray()
        return ok(mapOf(1 to "none", 2 to authData, 3 to emptyMap<Any, Any>()))
    }

    private fun getAssertion(request: Map<*, *>): ByteArray {
        val rpId = request[1L] as? String ?: return status(MISSING_PARAMETER)
        val clientDataHash = request[2L] as? ByteArray ?: return status(MISSING_PARAMETER)
        val allowed = (request[3L] as? List<*>)?.mapNotNull { (it as? Map<*, *>)?.get("id") as? ByteArray } ?: emptyList()
        val credentialId = allowed.firstOrNull { relyingParties[Base64.getEncoder().encodeToString(it)] == rpId }
            ?: return status(NO_CREDENTIALS)
        val verified = verification(request[5L] as? Map<*, *>, request[6L] as? ByteArray, request[7L], clientDataHash)
        if (verified < 0) return status(-verified)
        val authData = authenticatorData(rpId, HttpClient2.FLAG_USER_PRESENT or verified)
        val signer = Signature.getInstance("SHA256withECDSA")
        signer.initSign(credentials[Base64.getEncoder().encodeToString(credentialId)]!!.private)
        signer.update(authData)
        signer.update(clientDataHash)
        return ok(mapOf(1 to mapOf("id" to credentialId, "type" to "public-key"), 2 to authData, 3 to signer.sign()))
    }

    /**
     * The user-verified flag an operation earns from its options and PIN/UV auth parameter, or
     * minus the error status it fails with.
     */
    private fun verification(options: Map<*, *>?, pinUvAuthParam: ByteArray?, protocol: Any?, clientDataHash: ByteArray): Int {
        if (pinUvAuthParam != null) {
            if (protocol != 2L) return -CBOR_UNEXPECTED_TYPE
            val token = pinToken ?: return -PIN_AUTH_INVALID
            val expected = Ctap2Crypto.DEFAULT.authenticate(token, clientDataHash)
            return if (MessageDigest.isEqual(expected, pinUvAuthParam)) HttpClient2.FLAG_USER_VERIFIED else -PIN_AUTH_INVALID
        }
        if (options?.get("uv") == true) return HttpClient2.FLAG_USER_VERIFIED
        // A key with a PIN asks for it (or its own verification) before it makes or uses credentials.
        return if (pin != null) -PUAT_REQUIRED else 0
    }

    private fun clientPin(request: Map<*, *>): ByteArray {
        if (request[1L] != 2L) return status(CBOR_UNEXPECTED_TYPE)
        return when (request[2L]) {
            HttpClient2.SUB_GET_KEY_AGREEMENT.toLong() ->
                ok(mapOf(1 to HttpClient2.coseKey(agreementKey.public as ECPublicKey, HttpClient2.ECDH_ES_HKDF_256)))
            HttpClient2.SUB_GET_TOKEN.toLong(), HttpClient2.SUB_GET_TOKEN_WITH_PERMISSIONS.toLong() -> {
                if (pin == null) return status(PIN_NOT_SET)
                val platformKey = request[3L] as? Map<*, *> ?: return status(MISSING_PARAMETER)
                val pinHashEnc = request[5L] as? ByteArray ?: return status(MISSING_PARAMETER)
                val ecdh = KeyAgreement.getInstance("ECDH")
                ecdh.init(agreementKey.private)
                ecdh.doPhase(HttpClient2.publicKey(platformKey), true)
                val sharedSecret = Ctap2Crypto.DEFAULT.deriveKeys(ecdh.generateSecret())
                val pinHash = Ctap2Crypto.DEFAULT.decrypt(sharedSecret, pinHashEnc)
                val expected = MessageDigest.getInstance("SHA-256").digest(pin.toByteArray(Charsets.UTF_8)).copyOf(16)
                if (!MessageDigest.isEqual(expected, pinHash)) {
                    // A wrong PIN makes the key start a new key agreement.
                    agreementKey = newP256()
                    return status(PIN_INVALID)
                }
                val token = ByteArray(32).also { random.nextBytes(it) }
                pinToken = token
                ok(mapOf(2 to Ctap2Crypto.DEFAULT.encrypt(sharedSecret, token)))
            }
            else -> status(INVALID_SUBCOMMAND)
        }
    }

    private fun credentialManagement(request: Map<*, *>): ByteArray {
        val subCommand = (request[1L] as? Long)?.toInt() ?: return status(MISSING_PARAMETER)
        when (subCommand) {
            HttpClient2.SUB_ENUMERATE_RPS_NEXT -> return nextRps.removeFirstOrNull()?.let { ok(it) } ?: status(NOT_ALLOWED)
            HttpClient2.SUB_ENUMERATE_CREDENTIALS_NEXT -> return nextCredentials.removeFirstOrNull()?.let { ok(it) } ?: status(NOT_ALLOWED)
        }
        val parameters = request[2L] as? Map<*, *>
        if (request[3L] != 2L) return status(MISSING_PARAMETER)
        val token = pinToken ?: return status(PUAT_REQUIRED)
        val message = byteArrayOf(subCommand.toByte()) + (if (parameters == null) ByteArray(0) else Cbor.encode(parameters))
        val pinUvAuthParam = request[4L] as? ByteArray ?: return status(PUAT_REQUIRED)
        if (!MessageDigest.isEqual(Ctap2Crypto.DEFAULT.authenticate(token, message), pinUvAuthParam)) return status(PIN_AUTH_INVALID)
        return when (subCommand) {
            HttpClient2.SUB_ENUMERATE_RPS_BEGIN -> {
                val rpIds = residentUsers.keys.map { relyingParties.getValue(it) }.distinct()
                if (rpIds.isEmpty()) return status(NO_CREDENTIALS)
                val answers = rpIds.map { mapOf(3 to mapOf("id" to it), 4 to sha256(it)) }
                nextRps = ArrayDeque(answers.drop(1))
                ok(answers[0] + (5 to rpIds.size))
            }
            HttpClient2.SUB_ENUMERATE_CREDENTIALS_BEGIN -> {
                val rpIdHash = parameters?.get(1L) as? ByteArray ?: return status(MISSING_PARAMETER)
                val ids = residentUsers.keys.filter { sha256(relyingParties.getValue(it)).contentEquals(rpIdHash) }
                if (ids.isEmpty()) return status(NO_CREDENTIALS)
                val answers = ids.map {
                    mapOf(
                        6 to residentUsers.getValue(it),
                        7 to mapOf("id" to Base64.getDecoder().decode(it), "type" to "public-key"),
                        8 to HttpClient2.coseKey(credentials.getValue(it).public as ECPublicKey, HttpClient2.ES256),
                    )
                }
                nextCredentials = ArrayDeque(answers.drop(1))
                ok(answers[0] + (9 to ids.size))
            }
            else -> status(INVALID_SUBCOMMAND)
        }
    }

    private fun sha256(text: String): ByteArray = MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))

    private fun authenticatorData(rpId: String, flags: Int): ByteArray {
        counter++
        return MessageDigest.getInstance("SHA-256").digest(rpId.toByteArray(Charsets.UTF_8)) +
            byteArrayOf(flags.toByte(), (counter shr 24).toByte(), (counter shr 16).toByte(), (counter shr 8).toByte(), counter.toByte())
    }

    private fun newP256(): KeyPair =
        KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1"), random) }.generateKeyPair()

    private fun ok(response: Map<*, *>): ByteArray = byteArrayOf(0) + Cbor.encode(response)

    private fun status(code: Int): ByteArray = byteArrayOf(code.toByte())

    private companion object {
        const val INVALID_COMMAND = 0x01
        const val CBOR_UNEXPECTED_TYPE = 0x11
        const val MISSING_PARAMETER = 0x14
        const val UNSUPPORTED_ALGORITHM = 0x26
        const val NO_CREDENTIALS = 0x2E
        const val NOT_ALLOWED = 0x30
        const val PIN_INVALID = 0x31
        const val PIN_AUTH_INVALID = 0x33
        const val PIN_NOT_SET = 0x35
        const val PUAT_REQUIRED = 0x36
        const val INVALID_SUBCOMMAND = 0x3E
    }
}

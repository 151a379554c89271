package unnamed

import android.content.Context
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.math.BigInteger
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.PublicKey
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import javax.crypto.KeyAgreement
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The FIDO authenticator under the name other files of the first commit give it. */
typealias FidoAuthenticator = HttpClient2

/** How a security key is reached: over USB (CTAPHID) or by an NFC tap. */
enum class UsbEventType { USB, NFC }

/** The security key an operation is talking to: how it is reached and its label. */
data class UsbEvent(val type: UsbEventType, val label: String?)

/**
 * The link to one security key: one CTAP2 message out, its answer back, whatever carries them
 * (CTAPHID over USB, ISO 7816 over NFC).
 */
interface CtapTransport {
    /** How the key is reached. */
    val kind: UsbEventType

    /** The key's name as the user knows it (its USB product name), or null. */
    val label: String?

    /**
     * Sends CTAP2 command [command] with its CBOR-encoded [parameters] (empty for none); gives the
     * key's answer: the status byte, then the CBOR-encoded response when the status is 0.
     */
    fun transceive(command: Int, parameters: ByteArray): ByteArray
}

/** A CTAP2 error status the security key answered with. */
class FidoAuthException(@JvmField val status: Int) : IOException(statusName(status))

/** A made credential: its id (the key handle), the COSE ES256 public key's x and y, the authenticator data flags. */
class MadeCredential(@JvmField val credentialId: ByteArray, @JvmField val x: ByteArray, @JvmField val y: ByteArray, @JvmField val flags: Int)

/**
 * An assertion: the credential that signed, the authenticator data (relying party hash, [flags],
 * signature [counter]) and the ES256 [signature] (DER) over the authenticator data followed by
 * the client data hash.
 */
class FidoAssertion(
    @JvmField val credentialId: ByteArray,
    @JvmField val authenticatorData: ByteArray,
    @JvmField val signature: ByteArray,
    @JvmField val flags: Int,
    @JvmField val counter: Long,
)

/**
 * A resident SSH credential read off the security key: [label] its relying party (an "ssh:"
 * application), [publicKey] its SK key (key type, the OpenSSH public key blob, the credential id as
 * key handle), [description] the user name it was made for.
 */
class SelectionEntry(@JvmField val label: String, @JvmField val publicKey: ConnectResult2, @JvmField val description: String?)

/**
 * A question the FIDO authenticator puts to the user while an operation waits on the security key
 * (shown as a notification by AppBackgroundJob kind 9); [keyLabel] names the key wanted, when known.
 */
abstract class FidoPrompt {
    abstract fun keyLabel(): String?
}

/** Plug in or tap the security key [label]. */
class InsertKeyPrompt(@JvmField val label: String?) : FidoPrompt() {
    override fun keyLabel(): String? = label
}

/** Touch the security key [label] ([mode] USB) or hold it to the phone (NFC). */
class TouchKeyPrompt(@JvmField val mode: UsbEventType, @JvmField val label: String?) : FidoPrompt() {
    override fun keyLabel(): String? = label
}

/** A key other than [label] was presented. */
class WrongKeyPrompt(@JvmField val label: String?) : FidoPrompt() {
    override fun keyLabel(): String? = label
}

/** A PIN asked of the user for the security key: [retries] the key's PIN retries left when known; the answer goes to [request]. */
class PinPrompt(@JvmField val request: PinRequest, @JvmField val retries: Int?) : FidoPrompt() {
    override fun keyLabel(): String? = null
}

/** The user's answer to a [PinPrompt]: [submit] with the PIN typed, or [cancel]. */
class PinRequest {
    private val answer = CompletableDeferred<String?>()

    fun submit(pin: String) {
        answer.complete(pin)
    }

    fun cancel() {
        answer.complete(null)
    }

    /** The PIN submitted, or null when cancelled. */
    suspend fun await(): String? = answer.await()
}

/**
 * The FIDO authenticator (start binding 92): talks CTAP2 to the security key reached over
 * [transport] to make credentials (the SSH "sk-" keys' registration) and get assertions (their
 * signatures). A PIN, when given, is handed to the key through PIN/UV auth protocol 2
 * ([Ctap2Crypto]). While an operation runs, [flow] holds the key being talked to ([deviceInfo] its
 * label); it is null otherwise.
 */
class HttpClient2(@JvmField val context: Context, @JvmField val phoneLinks: PhoneLinkSource) {
    /** The security key plugged in. */
    @JvmField var transport: CtapTransport = SecurityKey()

    /** The key an operation is talking to, null between operations. */
    @JvmField val flow = ValueStateFlow<UsbEvent?>(null)

    /** The label of the key last talked to. */
    @JvmField var deviceInfo: String? = null

    /** The PIN question an operation waits on, null when none; the UI answers it through its request. */
    @JvmField val promptState = ValueStateFlow<FidoPrompt?>(null)

    /** What the last resident-key read found; cleared when a new read starts. */
    @JvmField var lastResult: Any? = null

    /** The key an either/or detection (AppBackgroundJob kind 10) found presented; null while none is known. */
    @JvmField var detectedKey: KeyCandidate? = null

    /** Held by an operation run through [runExclusive]. */
    private val exclusive = Mutex()

    /** Asks the user for the key's PIN ([retries] left when known) through [promptState]: the PIN, or null when cancelled. */
    suspend fun requestPin(retries: Int?): String? {
        val request = PinRequest()
        promptState.value = PinPrompt(request, retries)
        try {
            return request.await()
        } finally {
            promptState.value = null
        }
    }

    /** Runs [operation] with the key plugged in, [flow] holding it meanwhile. */
    suspend fun <T> withDevice(operation: suspend () -> T): T {
        val key = transport
        deviceInfo = key.label
        if (key.kind == UsbEventType.USB) {
            UsbSendAction(this, 0.toByte()).produce()
        } else {
            flow.value = UsbEvent(key.kind, deviceInfo)
        }
        try {
            return operation()
        } finally {
            flow.value = null
        }
    }

    /**
     * The resident (discoverable) SSH credentials on the key, read through authenticatorCredentialManagement
     * with a PIN/UV auth token got with [pin]: every credential of each relying party whose id starts
     * with "ssh", as its SK public key. A key that holds none gives an empty list.
     */
    @Synchronized
    fun enumerateResidentCredentials(pin: String): List<SelectionEntry> {
        val key = transport
        val info = info(key)
        if (!info.credMgmtSupported && !info.credMgmtPreviewSupported) throw IOException("The security key can't list its credentials")
        val (protocol, token) = pinToken(key, pin, PERMISSION_CREDENTIAL_MANAGEMENT, null)
        val found = ArrayList<SelectionEntry>()
        val firstRp = try {
            manageCredentials(key, protocol, token, SUB_ENUMERATE_RPS_BEGIN, null)
        } catch (e: FidoAuthException) {
            if (e.status == NO_CREDENTIALS) return found.also { lastResult = it }
            throw e
        }
        val totalRps = (firstRp[5L] as? Long ?: 1L).toInt()
        val rps = mutableListOf(firstRp)
        repeat(totalRps - 1) { rps.add(send(key, CREDENTIAL_MANAGEMENT, mapOf(1 to SUB_ENUMERATE_RPS_NEXT))) }
        for (rp in rps) {
            val rpId = (rp[3L] as? Map<*, *>)?.get("id") as? String ?: continue
            if (!rpId.startsWith("ssh")) continue
            val firstCredential = manageCredentials(key, protocol, token, SUB_ENUMERATE_CREDENTIALS_BEGIN, mapOf(1 to rp[4L] as ByteArray))
            val total = (firstCredential[9L] as? Long ?: 1L).toInt()
            val credentials = mutableListOf(firstCredential)
            repeat(total - 1) { credentials.add(send(key, CREDENTIAL_MANAGEMENT, mapOf(1 to SUB_ENUMERATE_CREDENTIALS_NEXT))) }
            for (credential in credentials) {
                val userName = (credential[6L] as? Map<*, *>)?.get("name") as? String
                val credentialId = (credential[7L] as Map<*, *>)["id"] as ByteArray
                val publicKey = skPublicKey(credential[8L] as Map<*, *>, rpId, userName, credentialId) ?: continue
                found.add(SelectionEntry(rpId, publicKey, userName))
            }
        }
        lastResult = found
        return found
    }

    /** One authenticatorCredentialManagement [subCommand] with its [parameters], authenticated by [token]. */
    private fun manageCredentials(key: CtapTransport, protocol: PinProtocol, token: ByteArray, subCommand: Int, parameters: Map<*, *>?): Map<*, *> {
        val request = linkedMapOf<Any, Any>(1 to subCommand)
        if (parameters != null) request[2] = parameters
        request[3] = protocol.version
        val message = byteArrayOf(subCommand.toByte()) + (if (parameters == null) ByteArray(0) else Cbor.encode(parameters))
        request[4] = protocol.authenticate(token, message)
        return send(key, CREDENTIAL_MANAGEMENT, request)
    }

    /**
     * A credential's COSE key as OpenSSH's SK key: ES256 as sk-ecdsa-sha2-nistp256@openssh.com, EdDSA as
     * sk-ssh-ed25519@openssh.com; its public blob with the [application], the credential id as key handle,
     * user presence as its flags. Null for another algorithm.
     */
    private fun skPublicKey(cose: Map<*, *>, application: String, userName: String?, credentialId: ByteArray): ConnectResult2? {
        val out = ByteArrayOutputStream()
        val fields = DataOutputStream(out)
        fun string(value: ByteArray) {
            fields.writeInt(value.size)
            fields.write(value)
        }
        val keyType = when (cose[3L]) {
            ES256.toLong() -> {
                string(SK_ECDSA.toByteArray(Charsets.UTF_8))
                string("nistp256".toByteArray(Charsets.UTF_8))
                string(byteArrayOf(4) + cose[-2L] as ByteArray + cose[-3L] as ByteArray)
                SK_ECDSA
            }
            EDDSA.toLong() -> {
                string(SK_ED25519.toByteArray(Charsets.UTF_8))
                string(cose[-2L] as ByteArray)
                SK_ED25519
            }
            else -> return null
        }
        string(application.toByteArray(Charsets.UTF_8))
        return ConnectResult2(keyType, out.toByteArray(), userName ?: "", credentialId, FLAG_USER_PRESENT.toByte())
    }

    /** authenticatorGetInfo: the key's PIN protocols and options. */
    @Synchronized
    fun getInfo(): AuthenticatorInfo = withKey { info(it) }

    /**
     * authenticatorMakeCredential for relying party [rpId] over [clientDataHash]: a new ES256
     * credential for the user [userId]/[userName], the user verified when [verifyUser] (by [pin]
     * when given, else by the key itself).
     */
    @Synchronized
    fun makeCredential(rpId: String, clientDataHash: ByteArray, userId: ByteArray, userName: String, verifyUser: Boolean, pin: String?): MadeCredential = withKey { key ->
        val request = linkedMapOf<Any, Any>(
            1 to clientDataHash,
            2 to mapOf("id" to rpId),
            3 to mapOf("id" to userId, "name" to userName),
            4 to listOf(mapOf("alg" to ES256, "type" to "public-key")),
        )
        if (pin != null) {
            val (protocol, token) = pinToken(key, pin, PERMISSION_MAKE_CREDENTIAL, rpId)
            request[8] = protocol.authenticate(token, clientDataHash)
            request[9] = protocol.version
        } else if (verifyUser) {
            request[7] = mapOf("uv" to true)
        }
        Log.d("FidoAuthenticator", "FIDO2 makeCredential requested: app=$rpId, verifyRequired=$verifyUser")
        val response = send(key, MAKE_CREDENTIAL, request)
        val authData = response[2L] as? ByteArray ?: throw IOException("makeCredential answer without authenticator data")
        val flags = authData[32].toInt() and 0xff
        if (flags and FLAG_ATTESTED == 0) throw IOException("makeCredential answer without a credential")
        // rpIdHash (32), flags (1), counter (4), AAGUID (16), credential id length (2), id, COSE key.
        val idLength = ((authData[53].toInt() and 0xff) shl 8) or (authData[54].toInt() and 0xff)
        val credentialId = authData.copyOfRange(55, 55 + idLength)
        val coseKey = Cbor.decode(authData.copyOfRange(55 + idLength, authData.size)) as Map<*, *>
        if (coseKey[3L] != ES256.toLong()) throw IOException("makeCredential made a key of another algorithm")
        MadeCredential(credentialId, coseKey[-2L] as ByteArray, coseKey[-3L] as ByteArray, flags)
    }

    /**
     * authenticatorGetAssertion for relying party [rpId] over [clientDataHash], signed by one of
     * the credentials [credentialIds] (key handles); the user verified when [verifyUser].
     */
    @Synchronized
    fun getAssertion(rpId: String, clientDataHash: ByteArray, credentialIds: List<ByteArray>, verifyUser: Boolean, pin: String?): FidoAssertion = withKey { key ->
        val request = linkedMapOf<Any, Any>(
            1 to rpId,
            2 to clientDataHash,
            3 to credentialIds.map { mapOf("id" to it, "type" to "public-key") },
        )
        if (pin != null) {
            val (protocol, token) = pinToken(key, pin, PERMISSION_GET_ASSERTION, rpId)
            request[6] = protocol.authenticate(token, clientDataHash)
            request[7] = protocol.version
        } else if (verifyUser) {
            request[5] = mapOf("uv" to true)
        }
        val response = send(key, GET_ASSERTION, request)
        val authData = response[2L] as? ByteArray ?: throw IOException("getAssertion answer without authenticator data")
        val signature = response[3L] as? ByteArray ?: throw IOException("getAssertion answer without a signature")
        // With one allowed credential the key may leave it out of its answer.
        val credentialId = (response[1L] as? Map<*, *>)?.get("id") as? ByteArray ?: credentialIds.single()
        val counter = (0 until 4).fold(0L) { acc, i -> (acc shl 8) or (authData[33 + i].toLong() and 0xff) }
        FidoAssertion(credentialId, authData, signature, authData[32].toInt() and 0xff, counter)
    }

    /**
     * A silent authenticatorGetAssertion (user presence not asked, so no touch) for relying party
     * [rpId] over [clientDataHash]: the id of the credential among [credentialIds] that the key
     * holds, or null when it holds none of them. Other CTAP2 errors come back as [FidoAuthException].
     */
    @Synchronized
    fun findCredential(rpId: String, clientDataHash: ByteArray, credentialIds: List<ByteArray>): ByteArray? = withKey { key ->
        val request = linkedMapOf<Any, Any>(
            1 to rpId,
            2 to clientDataHash,
            3 to credentialIds.map { mapOf("id" to it, "type" to "public-key") },
            5 to mapOf("up" to false),
        )
        val response = try {
            send(key, GET_ASSERTION, request)
        } catch (e: FidoAuthException) {
            if (e.status == NO_CREDENTIALS) return@withKey null
            throw e
        }
        // With one allowed credential the key may leave it out of its answer.
        (response[1L] as? Map<*, *>)?.get("id") as? ByteArray ?: credentialIds.single()
    }

    private inline fun <T> withKey(operation: (CtapTransport) -> T): T {
        val key = transport
        deviceInfo = key.label
        if (key.kind == UsbEventType.USB) {
            UsbSendAction(this, 0.toByte()).produce()
        } else {
            flow.value = UsbEvent(key.kind, deviceInfo)
        }
        try {
            return operation(key)
        } finally {
            flow.value = null
        }
    }

    private fun send(key: CtapTransport, command: Int, parameters: Map<*, *>?): Map<*, *> {
        val answer = key.transceive(command, if (parameters == null) ByteArray(0) else Cbor.encode(parameters))
        if (answer.isEmpty()) throw IOException("The security key gave no answer")
        val status = answer[0].toInt() and 0xff
        if (status != 0) throw FidoAuthException(status)
        return if (answer.size == 1) emptyMap<Any, Any>() else Cbor.decode(answer.copyOfRange(1, answer.size)) as Map<*, *>
    }

    private fun info(key: CtapTransport): AuthenticatorInfo {
        val response = send(key, GET_INFO, null)
        val options = response[4L] as? Map<*, *> ?: emptyMap<Any, Any>()
        val protocols = (response[6L] as? List<*> ?: emptyList<Any>()).map { (it as Long).toInt() }
        return AuthenticatorInfo(
            protocols,
            options["clientPin"] == true,
            options["uv"] == true,
            options["pinUvAuthToken"] == true,
            options["credMgmt"] == true,
            options["credentialMgmtPreview"] == true,
        )
    }

    /**
     * A PIN/UV auth token for [permissions] on [rpId] (any when null), got with [pin] through the key's PIN
     * protocol: a key agreement with the key, the PIN's hash encrypted under the shared secret,
     * the token decrypted from the answer.
     */
    private fun pinToken(key: CtapTransport, pin: String, permissions: Int, rpId: String?): Pair<PinProtocol, ByteArray> {
        val info = info(key)
        val protocol: PinProtocol = Ctap2Crypto.DEFAULT
        if (protocol.version !in info.pinUvAuthProtocols) throw IOException("The security key speaks no PIN protocol this app knows")
        val agreement = send(key, CLIENT_PIN, mapOf(1 to protocol.version, 2 to SUB_GET_KEY_AGREEMENT))
        val peer = publicKey(agreement[1L] as Map<*, *>)
        val ephemeral = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val ecdh = KeyAgreement.getInstance("ECDH")
        ecdh.init(ephemeral.private)
        ecdh.doPhase(peer, true)
        val sharedSecret = protocol.deriveKeys(ecdh.generateSecret())
        val pinHash = MessageDigest.getInstance("SHA-256").digest(pin.toByteArray(Charsets.UTF_8)).copyOf(16)
        val request = linkedMapOf<Any, Any>(
            1 to protocol.version,
            3 to coseKey(ephemeral.public as ECPublicKey, ECDH_ES_HKDF_256),
            5 to protocol.encrypt(sharedSecret, pinHash),
        )
        if (info.pinUvAuthTokenSupported) {
            request[2] = SUB_GET_TOKEN_WITH_PERMISSIONS
            request[9] = permissions
            if (rpId != null) request[10] = rpId
        } else {
            request[2] = SUB_GET_TOKEN
        }
        val response = send(key, CLIENT_PIN, request)
        val token = protocol.decrypt(sharedSecret, response[2L] as ByteArray)
        return protocol to token
    }

    companion object {
        /** Runs [task] with [authenticator] to itself: one such operation at a time talks to its key. */
        @JvmStatic
        suspend fun runExclusive(authenticator: HttpClient2, task: suspend () -> Any?): Any? =
            authenticator.exclusive.withLock { task() }

        const val MAKE_CREDENTIAL = 0x01
        const val GET_ASSERTION = 0x02
        const val GET_INFO = 0x04
        const val CLIENT_PIN = 0x06
        const val CREDENTIAL_MANAGEMENT = 0x0A

        const val SUB_GET_KEY_AGREEMENT = 2
        const val SUB_GET_TOKEN = 5
        const val SUB_GET_TOKEN_WITH_PERMISSIONS = 9
        const val PERMISSION_MAKE_CREDENTIAL = 0x01
        const val PERMISSION_GET_ASSERTION = 0x02
        const val PERMISSION_CREDENTIAL_MANAGEMENT = 0x04

        /** authenticatorCredentialManagement's sub-commands that list the relying parties and their credentials. */
        const val SUB_ENUMERATE_RPS_BEGIN = 0x02
        const val SUB_ENUMERATE_RPS_NEXT = 0x03
        const val SUB_ENUMERATE_CREDENTIALS_BEGIN = 0x04
        const val SUB_ENUMERATE_CREDENTIALS_NEXT = 0x05
        const val NO_CREDENTIALS = 0x2E

        const val SK_ECDSA = "sk-ecdsa-sha2-nistp256@openssh.com"
        const val SK_ED25519 = "sk-ssh-ed25519@openssh.com"

        const val FLAG_USER_PRESENT = 0x01
        const val FLAG_USER_VERIFIED = 0x04
        const val FLAG_ATTESTED = 0x40

        /** COSE algorithm ids: ES256 (ECDSA P-256 with SHA-256) and ECDH-ES+HKDF-256. */
        const val ES256 = -7
        const val EDDSA = -8
        const val ECDH_ES_HKDF_256 = -25

        private val P256: ECParameterSpec = AlgorithmParameters.getInstance("EC")
            .apply { init(ECGenParameterSpec("secp256r1")) }
            .getParameterSpec(ECParameterSpec::class.java)

        /** [key] as a COSE EC2 P-256 key of algorithm [algorithm]. */
        @JvmStatic
        fun coseKey(key: ECPublicKey, algorithm: Int): Map<Int, Any> =
            mapOf(1 to 2, 3 to algorithm, -1 to 1, -2 to fixed32(key.w.affineX), -3 to fixed32(key.w.affineY))

        /** The P-256 public key of a COSE EC2 key. */
        @JvmStatic
        fun publicKey(cose: Map<*, *>): PublicKey {
            val point = ECPoint(BigInteger(1, cose[-2L] as ByteArray), BigInteger(1, cose[-3L] as ByteArray))
            return KeyFactory.getInstance("EC").generatePublic(ECPublicKeySpec(point, P256))
        }

        private fun fixed32(value: BigInteger): ByteArray {
            val bytes = value.toByteArray()
            return if (bytes.size >= 32) bytes.copyOfRange(bytes.size - 32, bytes.size) else ByteArray(32 - bytes.size) + bytes
        }
    }
}

private fun statusName(status: Int): String = when (status) {
    0x01 -> "CTAP1_ERR_INVALID_COMMAND"
    0x11 -> "CTAP2_ERR_CBOR_UNEXPECTED_TYPE"
    0x14 -> "CTAP2_ERR_MISSING_PARAMETER"
    0x26 -> "CTAP2_ERR_UNSUPPORTED_ALGORITHM"
    0x27 -> "CTAP2_ERR_OPERATION_DENIED"
    0x2B -> "CTAP2_ERR_UNSUPPORTED_OPTION"
    0x2E -> "CTAP2_ERR_NO_CREDENTIALS"
    0x31 -> "CTAP2_ERR_PIN_INVALID"
    0x32 -> "CTAP2_ERR_PIN_BLOCKED"
    0x33 -> "CTAP2_ERR_PIN_AUTH_INVALID"
    0x35 -> "CTAP2_ERR_PIN_NOT_SET"
    0x36 -> "CTAP2_ERR_PUAT_REQUIRED"
    else -> "CTAP2 error 0x" + Integer.toHexString(status)
}

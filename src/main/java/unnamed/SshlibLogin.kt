package unnamed

import com.jcraft.jsch.JSch
import com.jcraft.jsch.KeyPair
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Base64
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * What [SshlibClient.connectSession] sends after the key exchange (the [auth] of a keyboard-interactive
 * login): the login's [label] (user@host:port), where the server's prompts go ([callbacks]), the
 * passphrase found among the profile's secrets ([passphrase]), the prompt that asks for a key's
 * passphrase ([passphrasePrompt], given the label) and whether nobody may be asked ([noPrompt]).
 */
class KeyAuthConfig(
    @JvmField val label: String,
    @JvmField val callbacks: SessionCallbacks,
    @JvmField val passphrase: CharArray?,
    @JvmField val passphrasePrompt: Function1<Any?, Any?>?,
    @JvmField val noPrompt: Boolean,
)

/**
 * One login (RFC 4252) on [link]'s connection as [profile]'s user: its keys by publickey, its
 * password, then keyboard-interactive; each request's reply is read before the next goes out.
 */
internal class SshlibLogin(
    private val link: SshlibLink,
    private val profile: ConnectionUri,
    private val auth: KeyAuthConfig?,
) {
    /** A key to offer: its fingerprint ([label]) and the loaded pair. */
    class Identity(@JvmField val label: String, @JvmField val key: KeyPair)

    private val password: String? = (profile.auth as? PasswordCredentials)?.password

    /** The methods the server's last SSH_MSG_USERAUTH_FAILURE lets go on; null before any. */
    @Volatile
    var methods: Set<String>? = null

    /** The method whose request is out. */
    private var running: String? = null

    private var passwordAnswered = false

    private val offered = HashSet<String>()

    private val identities: List<Identity> by lazy {
        val keys = when (val credential = profile.auth) {
            is KeyCredential -> listOf(credential)
            is KeyListCredential -> credential.keys
            else -> emptyList()
        }
        keys.filterNot(::isSecurityKey).mapNotNull(::load)
    }

    /** Loads [credential] and opens it with its passphrase, the profile's, or one asked for; null when it cannot be opened. */
    private fun load(credential: KeyCredential): Identity? {
        val key = try {
            KeyPair.load(JSch(), credential.privateKey, credential.publicKey)
        } catch (e: Exception) {
            CoroutineOwner.logger.warn("Key not loaded: $e")
            return null
        }
        if (key.isEncrypted) {
            val candidates = sequence {
                yield(credential.passphrase)
                auth?.passphrase?.let { yield(it) }
                val prompt = auth?.passphrasePrompt
                if (prompt != null && !auth.noPrompt) {
                    when (val answer = prompt.invoke(auth.label)) {
                        is CharArray -> yield(answer)
                        is String -> yield(answer.toCharArray())
                    }
                }
            }
            if (candidates.none { it.isNotEmpty() && key.decrypt(String(it).toByteArray(Charsets.UTF_8)) }) {
                CoroutineOwner.logger.warn("Key not opened: no passphrase fits")
                return null
            }
        }
        val fingerprint = MessageDigest.getInstance("SHA-256").digest(key.publicKeyBlob)
        return Identity("SHA256:" + Base64.getEncoder().withoutPadding().encodeToString(fingerprint), key)
    }

    private fun allows(method: String) = methods?.contains(method) ?: true

    /** The next key not offered yet ([preferred] first when it is one); null when none is left. */
    fun nextIdentity(preferred: String?): String? {
        val left = identities.filter { it.label !in offered }
        return (left.firstOrNull { it.label == preferred } ?: left.firstOrNull())?.label
    }

    /** Logs in, or throws [AuthException] naming the methods the server would still take. */
    suspend fun run() {
        val owner = link.owner
        while (allows("publickey") && nextIdentity(null) != null) {
            if (owner.publicKeyAuth() === AuthSuccessEvent) return
        }
        if (password != null && allows("password")) {
            owner.sendAuthRequest(null, "password", password)
            if (owner.awaitAuthResult(null, null) === AuthSuccessEvent) return
        }
        if (allows("keyboard-interactive") && (auth != null || password != null)) {
            owner.sendAuthRequest(null, "keyboard-interactive", null)
            if (owner.awaitAuthResult(null, null) === AuthSuccessEvent) return
        }
        throw AuthException("Authentication failed for ${profile.user}@${profile.host} (the server takes ${methods ?: "nothing offered"})")
    }

    /**
     * SSH_MSG_USERAUTH_REQUEST for [method] as [user] (the profile's when null); [body] is the
     * method's (section 7, 8, RFC 4256). The machine's BEGIN_AUTHENTICATION step sends it.
     */
    suspend fun send(user: String?, method: String, body: Any?) {
        val request = SshUserAuth(BinaryBuffer()).apply {
            connection = utf8(user ?: profile.user)
            context = utf8("ssh-connection")
            request = utf8(method)
        }
        when (method) {
            "publickey" -> {
                val label = (body as? DaoQueryCallback)?.argument ?: body as? String
                val identity = identities.firstOrNull { it.label == label }
                    ?: throw AuthException("No key $label to offer")
                offered.add(identity.label)
                val type = identity.key.keyTypeString
                // An RSA key signs with SHA-256 (RFC 8332).
                val algorithm = if (type == "ssh-rsa") "rsa-sha2-256" else type
                val key = PublicKeyAuth(BinaryBuffer()).apply {
                    hasSignature = 1
                    this.algorithm = block(algorithm.toByteArray(Charsets.US_ASCII))
                    keyBlob = block(identity.key.publicKeyBlob)
                }
                request.setDelegate(key)
                checked(request)
                // Signed over the session id and the request up to the signature (RFC 4252 section 7).
                val sessionId = link.owner.sessionId ?: throw ChannelException2("No key exchange done", null)
                val signed = string(sessionId) + byteArrayOf(MessageType.SSH_MSG_USERAUTH_REQUEST.code.toByte()) + Alignment.encode(request, 16384L)
                key.signature = block(identity.key.getSignature(signed, algorithm))
            }
            "password" -> request.setDelegate(MessageHeader(BinaryBuffer()).apply { value = utf8(body.toString()) })
            // Language tag and submethods empty.
            else -> request.setDelegate(PayloadAuthRequest(BinaryBuffer()).apply {
                firstPayload = block(ByteArray(0))
                secondPayload = block(ByteArray(0))
            })
        }
        checked(request)
        running = method
        if (!link.machine.processEvent(BeginAuth(request))) {
            throw SshException("The connection's state machine did not take the $method request", null)
        }
    }

    /**
     * Reads the server's replies to the request that is out until it succeeds or fails: banners go
     * to the machine and to [callbacks] (the login's when null), keyboard-interactive prompts are
     * answered with [answer] (the password when null) where all are hidden, else by the callbacks.
     * Gives [AuthSuccessEvent] or an [AuthFailureEvent].
     */
    suspend fun await(callbacks: SessionCallbacks?, answer: String?): Any {
        val machine = link.machine
        val ask = callbacks ?: auth?.callbacks
        while (true) {
            val packet = link.owner.transport.codec.readPacket() ?: continue
            val body = ByteBuffer.wrap(packet.payload.rawBytes)
            when (packet.messageNumber) {
                52 -> {
                    machine.awaitServiceDone()
                    return AuthSuccessEvent
                }
                51 -> {
                    val names = body.string().split(',').filter { it.isNotEmpty() }
                    val partial = body.get() != 0.toByte()
                    methods = names.toSet()
                    machine.processEvent(UserauthFailure(names, partial))
                    return AuthResult(names.toSet(), partial)
                }
                53 -> {
                    val text = body.string()
                    machine.processEvent(UserauthBanner(text, body.string()))
                    if (text.isNotBlank()) ask?.onEvent(profile.host, text.trim())
                }
                60 -> if (running == "keyboard-interactive") answerPrompts(body, ask, answer ?: password)
                2, 4 -> {}
                1 -> throw SshException("The server disconnected during the login", null)
                else -> throw SshException("Unexpected message ${packet.messageNumber} during the login", null)
            }
        }
    }

    /** SSH_MSG_USERAUTH_INFO_REQUEST answered by SSH_MSG_USERAUTH_INFO_RESPONSE (RFC 4256 section 3.2-3.4). */
    private suspend fun answerPrompts(body: ByteBuffer, ask: SessionCallbacks?, secret: String?) {
        val name = body.string()
        val instruction = body.string()
        body.string()
        val prompts = (0 until body.int).map { Prompt(body.string(), body.get() != 0.toByte()) }
        val answers: List<String> = if (prompts.isEmpty()) {
            emptyList()
        } else if (secret != null && !passwordAnswered && prompts.none { it.echo }) {
            // Hidden prompts get the stored password, once.
            passwordAnswered = true
            prompts.map { secret }
        } else {
            if (ask == null || auth?.noPrompt == true) throw AuthException("The server asks questions and nobody may answer")
            val challenge = KeyboardInteractiveChallenge(auth?.label ?: profile.host, name, instruction, prompts, emptyList<String>())
            val given = suspendCoroutineUninterceptedOrReturn<Any?> { c -> ask.awaitRequest(challenge, AnswerFrame(c)) } as List<*>?
                ?: throw AuthException("Login cancelled")
            given.map { it?.toString() ?: "" }
        }
        val response = ByteBuffer.allocate(4).putInt(answers.size).array() + answers.fold(ByteArray(0)) { acc, a -> acc + string(a) }
        link.owner.sendPacket(response, MessageType.SSH_MSG_USERAUTH_INFO_RESPONSE.code.toInt())
    }

    /** Continuation frame handed to [SessionCallbacks.awaitRequest]; it passes the answer on. */
    private class AnswerFrame(completion: Continuation<Any?>) : ContinuationImpl3(completion) {
        override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
    }

    companion object {
        /** Whether [credential] is a FIDO security key (sk-*), which needs the authenticator. */
        fun isSecurityKey(credential: KeyCredential): Boolean =
            credential.publicKey?.let { String(it, Charsets.UTF_8).trimStart().startsWith("sk-") } ?: false

        private fun string(text: String) = string(text.toByteArray(Charsets.UTF_8))

        /** The request checked (its method's body matches its name), so it may be written. */
        private fun checked(request: SshUserAuth) {
            request.validate()
            request.reset()
        }

        /** An SSH string of [text] as UTF-8 (RFC 4252 section 5). */
        private fun utf8(text: String) = LengthPrefixedString(null, 1).apply {
            expectedLength = text.toByteArray(Charsets.UTF_8).size.toLong()
            this.text = text
        }

        private fun block(bytes: ByteArray) = SeqBlock(null).apply {
            payload = bytes
            payloadLength = bytes.size.toLong()
        }

        private fun string(bytes: ByteArray) = SshlibClient.sshString(bytes)

        private fun ByteBuffer.string(): String = String(ByteArray(int).also { get(it) }, Charsets.UTF_8)
    }
}

private fun CoroutineOwner.login(): SshlibLogin =
    SshlibClient.logins[this] ?: throw IllegalStateException("No login runs on this connection")

/** The methods the server would still take (its last SSH_MSG_USERAUTH_FAILURE); null before any. */
val CoroutineOwner.authMethods: Set<String>?
    get() = login().methods

/** The fingerprint of the next key the login offers ([preferred] first when it is one); null when none is left. */
fun CoroutineOwner.resolveIdentity(preferred: String?): String? = login().nextIdentity(preferred)

/** Sends the login's SSH_MSG_USERAUTH_REQUEST for [method] as [user] (the profile's when null); a publickey [body] names the key. */
suspend fun CoroutineOwner.sendAuthRequest(user: String?, method: String, body: Any?) = login().send(user, method, body)

/** The reply to the login's request: [AuthSuccessEvent] or an [AuthFailureEvent] ([SshlibLogin.await]). */
suspend fun CoroutineOwner.awaitAuthResult(callbacks: SessionCallbacks?, answer: String?): Any = login().await(callbacks, answer)

/** A login's failure: the methods that may go on and whether the last request was a partial success. */
fun AuthResult(methods: Set<String>, partialSuccess: Boolean): AuthFailureEvent = AuthFailureEvent(methods, partialSuccess)

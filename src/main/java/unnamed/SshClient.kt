package unnamed

import com.jcraft.jsch.ChannelExec
import com.jcraft.jsch.ChannelShell
import com.jcraft.jsch.JSch
import com.jcraft.jsch.JSchException
import com.jcraft.jsch.Proxy
import com.jcraft.jsch.Session
import com.jcraft.jsch.UIKeyboardInteractive
import com.jcraft.jsch.UserInfo
import java.io.ByteArrayOutputStream
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.util.Base64
import java.util.concurrent.TimeoutException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * One SSH connection over JSch. [connect] logs in with a password, a private key or
 * keyboard-interactive answers after the caller has approved the server's host key; the
 * connection then runs commands ([exec]), opens shells ([openShell]) and carries port forwards.
 */
class PlainProtocolHandler() : SshSession {

    /**
     * The FIDO authenticator and the hardware-key signature factory of the headless exec
     * ([HeadlessSshExec]), kept with the client they were handed to.
     */
    @JvmField var timeSource: HttpClient2? = null
    @JvmField var eventSink: SignatureFactory? = null

    constructor(timeSource: HttpClient2?, eventSink: SignatureFactory?) : this() {
        this.timeSource = timeSource
        this.eventSink = eventSink
    }

    @Volatile
    var session: Session? = null
        private set

    // What the Connections tab's SSH connect (ConnectSshCoroutine) hands a new client.
    @Volatile private var keyHandler: SecurityKeyRequest? = null
    @Volatile private var prompter: SessionCallbacks? = null
    @Volatile private var appContext: ClientContext? = null
    @Volatile private var verboseLog: AuthState? = null

    /** The security key request the sign-in shows while it asks for a touch. */
    fun setSecurityKeyHandler(handler: SecurityKeyRequest?) {
        keyHandler = handler
    }

    /** Where the server's questions go when [connect] is given no callbacks. */
    fun setAuthPrompter(callbacks: SessionCallbacks?) {
        prompter = callbacks
    }

    fun setClientContext(context: ClientContext?) {
        appContext = context
    }

    /** Where [connect] writes JSch's log of the sign-in while one is given; null: none. */
    fun setDebugLog(log: AuthState?) {
        verboseLog = log
    }

    /** Sessions to the jump hosts under [session], first hop first. */
    private var jumpSessions: List<Session> = emptyList()

    val isConnected: Boolean get() = session?.isConnected == true

    /**
     * Connects and authenticates. [onHostKey] sees the server's key before any credential is sent
     * and refuses it by throwing; that exception is rethrown here unchanged. [availableIdentities]
     * are tried after the key(s) in [ConnectionUri.auth]. Keyboard-interactive questions that the
     * stored password cannot answer go to [callbacks], which also receives the server's banner
     * messages. Returns the server's host key.
     */
    suspend fun connect(
        connection: ConnectionUri,
        proxyStanza: Proxy? = null,
        availableIdentities: List<KeyCredential> = emptyList(),
        onHostKey: (suspend (KnownHostEntry) -> Unit)?,
        callbacks: SessionCallbacks? = null,
    ): KnownHostEntry? = withContext(Dispatchers.IO) {
        // A client holds one connection; a new connect replaces the old one.
        disconnect()
        // Each jump host is reached through the one before it, and the target through the last.
        // Every hop's host key goes through onHostKey like the target's.
        var via = proxyStanza
        val jumps = ArrayList<Session>()
        try {
            val asked = callbacks ?: prompter
            for (jump in connection.proxyJumps) {
                val jumpSession = openSession(jump, via, availableIdentities, onHostKey, asked).first
                jumps.add(jumpSession)
                via = ProxyJumpConnector(jumpSession)
            }
            val (s, hostKey) = openSession(connection, via, availableIdentities, onHostKey, asked)
            jumpSessions = jumps
            session = s
            hostKey
        } catch (e: Throwable) {
            jumps.asReversed().forEach { it.disconnect() }
            throw e
        }
    }

    private fun openSession(
        connection: ConnectionUri,
        proxy: Proxy?,
        availableIdentities: List<KeyCredential>,
        onHostKey: (suspend (KnownHostEntry) -> Unit)?,
        callbacks: SessionCallbacks?,
    ): Pair<Session, KnownHostEntry?> {
        val verifier = HostKeyVerifier(connection.host, connection.port, onHostKey)
        val jsch = JSch()
        jsch.hostKeyRepository = verifier
        verboseLog?.let { log ->
            jsch.instanceLogger = object : com.jcraft.jsch.Logger {
                override fun isEnabled(level: Int): Boolean = true
                override fun log(level: Int, message: String) {
                    log.lines.add(message)
                }
            }
        }
        val auth = connection.auth
        val keys = when (auth) {
            is KeyCredential -> listOf(auth) + availableIdentities
            is KeyListCredential -> auth.keys + availableIdentities
            else -> availableIdentities
        }
        keys.forEachIndexed { index, key ->
            val passphrase = if (key.passphrase.isEmpty()) null else String(key.passphrase).toByteArray()
            // A key with a certificate signs in with it: JSch takes the certificate's public key line.
            val publicKey = key.certificate?.let {
                "${KeyHolder.parseCertificate(it).header.text} ${Base64.getEncoder().encodeToString(it)}".toByteArray()
            } ?: key.publicKey
            jsch.addIdentity("key-$index", key.privateKey.copyOf(), publicKey, passphrase)
        }
        val s = jsch.getSession(connection.user, resolveHost(connection.host, connection.familyPref), connection.port)
        s.userInfo = PasswordUserInfo(connection.host, (auth as? PasswordCredentials)?.password, callbacks)
        // Unknown keys are never added silently: trust is decided by onHostKey alone.
        s.setConfig("StrictHostKeyChecking", "yes")
        s.setConfig("PreferredAuthentications", "publickey,keyboard-interactive,password")
        val bindAddress = connection.bindAddress
        if (proxy != null) {
            s.setProxy(proxy)
        } else if (!bindAddress.isNullOrBlank()) {
            s.setSocketFactory(LocalBindSocketFactory(bindAddress, CONNECT_TIMEOUT_MS))
        }
        try {
            s.connect(CONNECT_TIMEOUT_MS)
        } catch (e: JSchException) {
            // A refusal from onHostKey wins over JSch's own "reject HostKey" error.
            verifier.failure?.let { throw it }
            throw e
        }
        return Pair(s, verifier.result)
    }

    /**
     * Runs [command] on its own exec channel and waits at most [timeoutMs] for it to finish.
     * Throws IllegalStateException when not connected and TimeoutException when the command
     * outlives the timeout (its channel is closed then).
     */
    suspend fun exec(command: String, timeoutMs: Long): ExecResult = withContext(Dispatchers.IO) {
        val s = session?.takeIf { it.isConnected } ?: throw IllegalStateException("Not connected")
        val channel = s.openChannel("exec") as ChannelExec
        val stdout = ByteArrayOutputStream()
        val stderr = ByteArrayOutputStream()
        channel.setCommand(command)
        channel.setOutputStream(stdout, true)
        channel.setErrStream(stderr, true)
        try {
            channel.connect(CONNECT_TIMEOUT_MS)
            withTimeoutOrNull(timeoutMs) {
                while (!channel.isClosed) delay(POLL_MS)
            } ?: throw TimeoutException("Command did not finish within $timeoutMs ms")
            ExecResult(stderr.toString(Charsets.UTF_8.name()), channel.exitStatus, stdout.toByteArray())
        } finally {
            channel.disconnect()
        }
    }

    /** Opens an interactive shell with an xterm pty of [columns] x [rows]. */
    suspend fun openShell(columns: Int = 80, rows: Int = 24): ChannelShell = withContext(Dispatchers.IO) {
        val s = session?.takeIf { it.isConnected } ?: throw IllegalStateException("Not connected")
        val channel = s.openChannel("shell") as ChannelShell
        channel.setPtyType("xterm-256color", columns, rows, 0, 0)
        // Taken before connect: JSch drops what the shell prints before its stream is asked for.
        val input = channel.inputStream
        channel.connect(CONNECT_TIMEOUT_MS)
        shellInputs[channel] = input
        channel
    }

    private val shellInputs = java.util.concurrent.ConcurrentHashMap<ChannelShell, java.io.InputStream>()

    /** What [channel], opened by [openShell], prints from its start; handed out once. */
    fun shellInput(channel: ChannelShell): java.io.InputStream = shellInputs.remove(channel) ?: channel.inputStream

    /**
     * Listens on [bindHost]:[bindPort] here and carries each connection to [targetHost]:[targetPort]
     * as seen from the server. Port 0 picks a free port; the port listened on is returned.
     */
    override fun addLocalForward(bindHost: String, bindPort: Int, targetHost: String, targetPort: Int): Int =
        requireSession().setPortForwardingL(bindHost, bindPort, targetHost, targetPort)

    override fun closeLocalForward(bindHost: String, bindPort: Int) {
        requireSession().delPortForwardingL(bindHost, bindPort)
    }

    /** Asks the server to listen on [bindAddress]:[bindPort] and carry connections here to [targetHost]:[targetPort]. */
    override fun addRemoteForward(bindAddress: String, bindPort: Int, targetHost: String, targetPort: Int) {
        requireSession().setPortForwardingR(bindAddress, bindPort, targetHost, targetPort)
    }

    override fun removeRemoteForward(bindPort: Int) {
        requireSession().delPortForwardingR(bindPort)
    }

    /** Dynamic forwards (SOCKS servers here) by "host:port". */
    private val socksForwards = java.util.concurrent.ConcurrentHashMap<String, SocksForward>()

    /**
     * Listens on [host]:[port] here as a SOCKS5 server whose connections the server dials. Port 0
     * picks a free port; the port listened on is returned.
     */
    override fun openDynamicForward(port: Int, host: String): Int {
        val forward = SocksForward(requireSession(), host, port)
        socksForwards["$host:${forward.port}"] = forward
        return forward.port
    }

    override fun removeDynamicForward(port: Int, host: String) {
        socksForwards.remove("$host:$port")?.close()
    }

    override fun disconnect() {
        val s = session
        val jumps = jumpSessions
        session = null
        jumpSessions = emptyList()
        socksForwards.values.forEach { it.close() }
        socksForwards.clear()
        s?.disconnect()
        // The hops close after the connection that runs through them, last hop first.
        jumps.asReversed().forEach { it.disconnect() }
    }

    /** False when not connected or when a keep-alive cannot be sent within [timeoutMs]. */
    override suspend fun checkAlive(timeoutMs: Long): Boolean {
        val s = session?.takeIf { it.isConnected } ?: return false
        return withTimeoutOrNull(timeoutMs) {
            withContext(Dispatchers.IO) {
                try {
                    s.sendKeepAliveMsg()
                    s.isConnected
                } catch (e: Exception) {
                    false
                }
            }
        } ?: false
    }

    private fun requireSession(): Session =
        session?.takeIf { it.isConnected } ?: throw IllegalStateException("Not connected")

    /**
     * Supplies the stored password once, to password login or to the hidden prompts of
     * keyboard-interactive login; other keyboard-interactive questions are asked through
     * [callbacks]. Passphrases and yes/no questions are refused.
     */
    private class PasswordUserInfo(
        private val host: String,
        private val savedPassword: String?,
        private val callbacks: SessionCallbacks?,
    ) : UserInfo, UIKeyboardInteractive {
        private var passwordUsed = false
        private var answersUsed = false

        override fun getPassphrase(): String? = null

        override fun getPassword(): String? = savedPassword

        override fun promptPassword(message: String?): Boolean {
            // A rejected password is not sent again.
            if (savedPassword == null || passwordUsed) return false
            passwordUsed = true
            return true
        }

        override fun promptPassphrase(message: String?): Boolean = false

        override fun promptYesNo(message: String?): Boolean = false

        override fun showMessage(message: String?) {
            val text = message?.trim()
            if (!text.isNullOrEmpty()) callbacks?.onEvent(host, text)
        }

        override fun promptKeyboardInteractive(
            destination: String?,
            name: String?,
            instruction: String?,
            prompt: Array<String>?,
            echo: BooleanArray?,
        ): Array<String>? {
            val prompts = prompt ?: return null
            // Hidden prompts get the stored password, once.
            val allHidden = prompts.indices.all { echo?.getOrNull(it) == false }
            if (savedPassword != null && !answersUsed && allHidden) {
                answersUsed = true
                return Array(prompts.size) { savedPassword }
            }
            val ask = callbacks ?: return null
            // Prompts without an echo flag are echoed. A null answer list cancels the login.
            val challenge = KeyboardInteractiveChallenge(
                destination ?: host,
                name ?: "",
                instruction ?: "",
                prompts.mapIndexed { i, text -> Prompt(text, echo?.getOrNull(i) ?: true) },
                emptyList<String>(),
            )
            val answers = runBlocking { awaitAnswers(ask, challenge) } as List<*>? ?: return null
            return answers.map { it?.toString() ?: "" }.toTypedArray()
        }
    }

    /** Continuation frame handed to [SessionCallbacks.awaitRequest]; it passes the answer on. */
    private class AnswerFrame(completion: Continuation<Any?>) : ContinuationImpl3(completion) {
        override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
    }

    companion object {
        const val CONNECT_TIMEOUT_MS = 15000
        private const val POLL_MS = 20L

        /** The address to dial for [host] under [preference]; names that do not resolve are left to JSch. */
        private suspend fun awaitAnswers(callbacks: SessionCallbacks, challenge: KeyboardInteractiveChallenge): Any? =
            suspendCoroutineUninterceptedOrReturn { continuation ->
                callbacks.awaitRequest(challenge, AnswerFrame(continuation))
            }

        @JvmStatic
        fun resolveHost(host: String, preference: IpPreference): String {
            if (preference == IpPreference.AUTO) return host
            val addresses = try {
                InetAddress.getAllByName(host).toList()
            } catch (e: Exception) {
                return host
            }
            val v4 = addresses.filterIsInstance<Inet4Address>()
            val v6 = addresses.filterIsInstance<Inet6Address>()
            val chosen = when (preference) {
                IpPreference.IPV4_ONLY -> v4.firstOrNull()
                    ?: throw JSchException("No IPv4 address for $host")
                IpPreference.IPV6_ONLY -> v6.firstOrNull()
                    ?: throw JSchException("No IPv6 address for $host")
                IpPreference.IPV4_PREFERRED -> v4.firstOrNull() ?: v6.firstOrNull()
                IpPreference.IPV6_PREFERRED -> v6.firstOrNull() ?: v4.firstOrNull()
                IpPreference.AUTO -> null
            }
            return chosen?.hostAddress ?: host
        }
    }
}

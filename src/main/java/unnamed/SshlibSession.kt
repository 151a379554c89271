/*
 * Adapts an SshTransport to the SshEngineSession interface, with blocking entry points that wrap
 * suspend calls in runBlocking. connect first tears down any earlier connection and rejects
 * profiles that use a local bind address or a credential flagged by
 * SshlibClient.unsupportedFeature. It then runs beforeConnect and opens the transport with a
 * HostKeyVerifier and optional key authentication. Only a successful connect sets connection,
 * forwardSession, connected and ready. Port forwards live in the UsbHandle's forwards map under
 * keys prefixed L:, R: or D:, and the remove methods rebuild the same keys. disconnect closes
 * every stored forward and then the transport.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.Function2
import unnamed.SshlibSessionConfig as SessionConfig
import unnamed.Decoder as Source
import unnamed.KeyCredential as WipeableData
import unnamed.SshEngineSession as SshSession
import unnamed.SshlibChannel as ChannelFactory

class SshlibSession : SshSession {

    /**
     * Both fields are volatile, so status checks from other threads see the latest writes.
     * isConnected needs both to be set.
     */
    @Volatile private var connection: SshTransport? = null
    @Volatile private var connected: Boolean = false

    /**
     * Created from the transport only after a successful connect and cleared by disconnect.
     * requireSession reads it for every forward operation.
     */
    private var forwardSession: UsbHandle? = null
    private var authCallback: SignatureFactory? = null
    private var sessionListener: HttpClient2? = null
    private var sessionConfig: SessionConfig? = null
    /**
     * True only when connect received a non-null source. disconnect resets it.
     */
    @Volatile private var ready: Boolean = false

    override val isLegacyEngine: Boolean get() = false

    override val callback: SignatureFactory? get() = authCallback

    override fun setCallback(callback: SignatureFactory?) {
        authCallback = callback
    }

    override val listener: HttpClient2? get() = sessionListener
    override fun setListener(newListener: HttpClient2?) {
        sessionListener = newListener
    }

    override fun onEvent(event: AuthHandle) {}

    /**
     * Returns false without a transport or when not connected. It also returns false when isAlive
     * does not finish within timeoutMs, because withTimeoutOrNull then yields null.
     */
    override suspend fun checkAlive(timeoutMs: Long): Boolean {
        val s = connection ?: return false
        if (!connected) return false
        return withTimeoutOrNull(timeoutMs) {
            s.isAlive()
        } ?: false
    }

    override val config: SessionConfig?
        get() = sessionConfig
    override fun setConfig(config: SessionConfig?) {
        sessionConfig = config
    }

    /**
     * runBlocking holds the calling thread until SftpSession2.open returns.
     */
    override fun openSftp(): SftpSession2 =
        runBlocking { SftpSession2.open(this@SshlibSession) }

    override fun connectBlocking(
        profile: ConnectionUri,
        source: Source?,
        extras: List<Any?>,
        beforeConnect: (suspend () -> Unit)?,
    ): ConnectOutcome =
        runBlocking { ConnectOutcome.of(this@SshlibSession, profile, source, extras, beforeConnect) }

    /**
     * Logs and returns null when no connection exists. Callers apply !!, so a forward call made
     * before connect throws NullPointerException after the log.
     */
    fun requireSession(): UsbHandle? {
        val session = forwardSession
        if (session != null) {
            return session
        }
        Logger4.logError("sshlib: not connected")
        return null
    }

    override fun addLocalForward(bindHost: String, bindPort: Int, targetHost: String, targetPort: Int): Int {
        val session = requireSession()!!
        // The map key and the return value use f.count() rather than bindPort, so
        // closeLocalForward must receive that returned number to find the entry. A failed forward
        // is reported, not stored, and yields 0.
        val f = runBlocking { UsbHandle.localForward(session, bindHost, bindPort, targetHost, targetPort) }
        return if (f != null) {
            session.forwards["L:$bindHost:${f.count()}"] = f
            f.count()
        } else {
            AppLog.report("sshlib: local forward $bindHost:$bindPort → $targetHost:$targetPort failed", null)
            0
        }
    }

    override fun closeLocalForward(bindHost: String, bindPort: Int) {
        // An unknown key removes nothing and closes nothing.
        requireSession()!!.forwards.remove("L:$bindHost:$bindPort")?.let { UsbHandle.close(it) }
    }

    override fun addRemoteForward(bindAddress: String, bindPort: Int, targetHost: String, targetPort: Int) {
        val session = requireSession()!!
        val f = runBlocking { UsbHandle.remoteForward(session, bindAddress, bindPort, targetHost, targetPort) }
        if (f != null) {
            // Keyed by bindPort alone, so removeRemoteForward needs only the port, and a later
            // forward on the same port overwrites this entry.
            session.forwards["R:$bindPort"] = f
        } else {
            AppLog.report("sshlib: remote forward $bindAddress:$bindPort → $targetHost:$targetPort failed", null)
        }
    }

    override fun removeRemoteForward(bindPort: Int) {
        requireSession()!!.forwards.remove("R:$bindPort")?.let { UsbHandle.close(it) }
    }

    override fun openDynamicForward(port: Int, host: String): Int {
        val session = requireSession()!!
        val f = runBlocking { UsbHandle.openDynamic(session, host, port) }
        return if (f != null) {
            // Stored under the host and the f.count() value, which is also returned.
            // removeDynamicForward takes the port first and the host second and must be given that
            // returned value.
            session.forwards["D:$host:${f.count()}"] = f
            f.count()
        } else {
            AppLog.report("sshlib: dynamic (SOCKS) forward $host:$port failed", null)
            0
        }
    }

    override fun removeDynamicForward(port: Int, host: String) {
        requireSession()!!.forwards.remove("D:$host:$port")?.let { UsbHandle.close(it) }
    }

    override fun isReady(): Boolean = ready

    override fun isConnected(): Boolean = connected && connection != null

    override fun close() = disconnect()

    override fun disconnect() {
        // Errors while closing forwards are swallowed, so the fields below are still reset.
        try {
            forwardSession?.let { s ->
                s.forwards.values.forEach { UsbHandle.close(it) }
                s.forwards.clear()
            }
        } catch (ignored: Throwable) { }

        forwardSession = null
        // The transport is detached and the flags cleared before it is closed, so isConnected
        // already reports false during the close. With no transport the close step does nothing,
        // so repeated calls only reset fields.
        val s = connection
        connection = null
        connected = false
        ready = false

        try {
            runBlocking { s?.close() }
        } catch (ignored: Throwable) { }
    }

    /**
     * Returns null when no transport exists; otherwise the command runs through
     * SshlibClient.KIND_TWO on the current transport.
     */
    override suspend fun openExecChannel(command: String, timeoutMs: Long?): Any? {
        val s = connection
        if (s == null) {
            Logger4.logError("sshlib: not connected")
            return null
        }
        return SshlibClient.KIND_TWO.execSshCommand(s, command, timeoutMs)
    }

    override fun openChannel(type: String, autoConnect: Boolean): ChannelFactory =
        runBlocking { ChannelFactory.open(this@SshlibSession, type, autoConnect) }

    override suspend fun connect(
        profile: ConnectionUri,
        timeout: Int,
        source: Source?,
        keys: SessionCallbacks?,
        passphrasePrompt: Function1<Any?, Any?>?,
        allowPrompt: Boolean,
        beforeConnect: (suspend () -> Unit)?,
        extras: List<Any?>,
        onHostKey: Function2<Any?, Any?, Any?>?,
    ): Any? {
        val handle = SshlibClient.KIND_THREE
        // Any earlier connection and its forwards are closed first, so a profile rejected by the
        // checks below leaves the session disconnected while the method returns null.
        disconnect()
        // Reject features this engine doesn't support before opening a socket.
        if (!profile.bindAddress.isNullOrBlank()) {
            AppLog.report("sshlib engine (experimental) does not support binding the outgoing socket to a local address (ssh -b) — set this profile's SSH engine back to JSch", null)
            return null
        }
        // unsupportedFeature yields the name to report, or null to go on.
        SshlibClient.unsupportedFeature(profile.credentials)?.let { methodName ->
            AppLog.report("sshlib engine (experimental) does not support $methodName — set this profile's SSH engine back to JSch", null)
            return null
        }
        // Runs only after both checks pass and before the transport is opened.
        beforeConnect?.invoke()
        val verifier = HostKeyVerifier(profile.host, profile.port, onHostKey)
        val transport = try {
            // Key authentication is set up only when keys are given. It is labelled user@host:port
            // and gets the passphrase from findPassphrase and the negated allowPrompt as its last
            // argument.
            val auth = if (keys != null) {
                KeyAuthConfig(
                    "${profile.username}@${profile.host}:${profile.port}",
                    keys,
                    findPassphrase(profile),
                    passphrasePrompt,
                    !allowPrompt,
                )
            } else {
                null
            }
            // The verifier's isAwaitingDecision is passed in as a callback. A result that is not
            // an SshTransport makes the cast throw into the handler below.
            handle.connectSession(profile, verifier, timeout.toLong(), auth, source, verifier::isAwaitingDecision) as SshTransport
        } catch (e: Throwable) {
            // A failure recorded by the host key check takes precedence over the connection error.
            val failure = verifier.failure
            if (failure != null) {
                throw failure
            }
            throw e
        }
        // Reached only on success, so a thrown error leaves the session as disconnect left it.
        connection = transport
        forwardSession = UsbHandle(transport)
        ready = source != null
        connected = true
        // Returns the verifier's result rather than the transport.
        return verifier.result
    }

    companion object {
        // Returns the first non-empty secret found among the profile's credentials.
        @JvmStatic
        fun findPassphrase(profile: ConnectionUri): CharArray? {
            val credentials = profile.credentials
            // A credentials value that is not a CredentialStoreHolder is checked on its own as a
            // one-item list.
            val items = if (credentials is CredentialStoreHolder) credentials.items else listOf(credentials)
            // Example: items [another object, KeyCredential with empty chars, KeyCredential with
            // chars abc] give the third entry's chars. A list with no non-empty KeyCredential
            // gives null.
            val secret = items.filterIsInstance<WipeableData>().firstOrNull { it.chars.isNotEmpty() }
            if (secret == null) {
                return null
            }
            return secret.chars
        }
    }
}

package unnamed

import java.nio.ByteBuffer
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred

/*
 * The names [SshlibSession] (the sshlib engine's session, from another version of the app) uses
 * beside this version's [SshSession]. Its file reaches some of them under that version's names by
 * import: Source is the [Decoder] a connection runs over, SessionConfig the [SshlibSessionConfig],
 * ChannelFactory the [SshlibChannel], WipeableData the [KeyCredential] and Function2 Kotlin's.
 */

/**
 * An SSH session as an engine of its own offers it beside the forwards of [SshSession]: connect,
 * liveness, commands, channels and SFTP, the FIDO signer and authenticator handed to it
 * ([callback], [listener]) and its connection's settings ([config]).
 */
interface SshEngineSession : SshSession {
    /** Whether this is the JSch engine. */
    val isLegacyEngine: Boolean

    val callback: SignatureFactory?

    fun setCallback(callback: SignatureFactory?)

    val listener: HttpClient2?

    fun setListener(newListener: HttpClient2?)

    /** An event of the login's FIDO authenticator. */
    fun onEvent(event: AuthHandle)

    val config: SshlibSessionConfig?

    fun setConfig(config: SshlibSessionConfig?)

    fun openSftp(): SftpSession2

    fun connectBlocking(profile: ConnectionUri, source: Decoder?, extras: List<Any?>, beforeConnect: (suspend () -> Unit)?): ConnectOutcome

    fun isReady(): Boolean

    fun isConnected(): Boolean

    fun close()

    suspend fun openExecChannel(command: String, timeoutMs: Long?): Any?

    fun openChannel(type: String, autoConnect: Boolean): SshlibChannel

    suspend fun connect(
        profile: ConnectionUri,
        timeout: Int,
        source: Decoder?,
        keys: SessionCallbacks?,
        passphrasePrompt: Function1<Any?, Any?>?,
        allowPrompt: Boolean,
        beforeConnect: (suspend () -> Unit)?,
        extras: List<Any?>,
        onHostKey: kotlin.Function2<Any?, Any?, Any?>?,
    ): Any?
}

/** An engine session's connection settings: where and as whom it connects. */
typealias SshlibSessionConfig = ConnectionUri

/** The profile's credential ([ConnectionUri.auth]). */
val ConnectionUri.credentials: Any?
    get() = auth

/** The user to log in as ([ConnectionUri.user]). */
val ConnectionUri.username: String
    get() = user

/** A credential that holds several keys, each tried in turn. */
typealias CredentialStoreHolder = KeyListCredential

val KeyListCredential.items: List<KeyCredential>
    get() = keys

/** A key's passphrase, the secret it holds beside the key. */
val KeyCredential.chars: CharArray
    get() = passphrase

/**
 * A host-key check whose [onHostKey] is a suspend function as compiled (the key, then the
 * continuation): see [HostKeyVerifier].
 */
fun HostKeyVerifier(host: String, port: Int, onHostKey: kotlin.Function2<Any?, Any?, Any?>?): HostKeyVerifier {
    val decide: (suspend (KnownHostEntry) -> Unit)? = onHostKey?.let { hook ->
        { entry -> suspendCoroutineUninterceptedOrReturn<Any?> { c -> hook.invoke(entry, c) } }
    }
    return HostKeyVerifier(host, port, decide)
}

/**
 * Whether the connection still answers: a keepalive global request (RFC 4254 section 4) gets a
 * reply, success or failure. False once the transport is closed or without a packet reader.
 */
suspend fun SshTransport.isAlive(): Boolean {
    if (closeCause != null) return false
    val state = reader ?: return false
    val reply = CompletableDeferred<ByteArray?>()
    state.pendingGlobalRequests.add(reply)
    val name = "keepalive@openssh.com".toByteArray(Charsets.US_ASCII)
    return try {
        state.owner.sendPacket(ByteBuffer.allocate(5 + name.size).putInt(name.size).put(name).put(1).array(), MessageType.SSH_MSG_GLOBAL_REQUEST.code.toInt())
        reply.await()
        true
    } catch (e: CancellationException) {
        state.pendingGlobalRequests.remove(reply)
        throw e
    } catch (e: Exception) {
        state.pendingGlobalRequests.remove(reply)
        false
    }
}

/** Ends the sshlib connection this transport carries: SSH_MSG_DISCONNECT, then its socket and threads. */
suspend fun SshTransport.close() {
    val link = SshlibClient.links[this]
    if (link != null) link.close() else SshTransport.closeTransport(this)
}

/** The transport of a connected [SshlibSession], as its forwards hold it. */
private fun SshlibSession.transport(): SshTransport =
    (requireSession() ?: throw TransportException("Not connected", null)).connection as SshTransport

/**
 * A session channel of an sshlib connection (RFC 4254 section 6) opened for [type], as JSch names
 * channels: "shell" starts the user's shell and "sftp" the SFTP subsystem when connected;
 * "exec" and "session" start nothing yet.
 */
class SshlibChannel(@JvmField val type: String, @JvmField val channel: SshChannel) {
    /** Starts what [type] runs on the channel; false when the server refuses it. */
    suspend fun connect(): Boolean = when (type) {
        "shell" -> channel.sendRequest("shell", 1, 0, ByteArray(0))
        "sftp" -> channel.sendRequest("subsystem", 1, 0, SshlibClient.sshString("sftp".toByteArray()))
        else -> true
    }

    companion object {
        /** Opens a channel for [type] on [session]'s connection, started at once when [autoConnect]. */
        suspend fun open(session: SshlibSession, type: String, autoConnect: Boolean): SshlibChannel {
            val link = SshlibClient.links[session.transport()] ?: throw TransportException("Not connected", null)
            val channel = SshlibChannel(type, link.openSession() ?: throw ChannelException2("The server refused a session channel", null))
            if (autoConnect && !channel.connect()) {
                channel.channel.close()
                throw ChannelException2("The server refused to start $type", null)
            }
            return channel
        }
    }
}

/**
 * An SFTP subsystem started on an sshlib connection: its [channel] carries the SFTP packets
 * (version 3), read and written through [stream] (an [SftpChannel]'s).
 */
class SftpSession2(@JvmField val channel: SshlibChannel) {
    @JvmField val stream: SftpStream = SshChannelStream(channel.channel)

    companion object {
        suspend fun open(session: SshlibSession): SftpSession2 = SftpSession2(SshlibChannel.open(session, "sftp", true))
    }
}

/** How [SshEngineSession.connectBlocking] ended: the server's host key ([hostKey]) or the [error] it failed with. */
class ConnectOutcome(@JvmField val hostKey: Any?, @JvmField val error: Throwable?) {
    companion object {
        /** Connects [session] to [profile] (over [source] when given), nobody asked for anything. */
        suspend fun of(
            session: SshlibSession,
            profile: ConnectionUri,
            source: Decoder?,
            extras: List<Any?>,
            beforeConnect: (suspend () -> Unit)?,
        ): ConnectOutcome = try {
            ConnectOutcome(session.connect(profile, SshClient.CONNECT_TIMEOUT_MS, source, null, null, false, beforeConnect, extras, null), null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ConnectOutcome(null, e)
        }
    }
}

/**
 * A session channel's data as an [SftpStream]: writes go out as channel data (RFC 4254 section
 * 5.2), reads hand on what came in, the rest of a data packet kept for the next read; [shutdown]
 * closes the channel.
 */
class SshChannelStream(private val channel: SshChannel) : SftpStream {
    private var rest: ByteBuffer = ByteBuffer.allocate(0)

    override suspend fun write(bytes: ByteArray) = channel.writeBytes(bytes)

    override suspend fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        while (!rest.hasRemaining()) rest = ByteBuffer.wrap(channel.readBytes() ?: return -1)
        val count = minOf(length, rest.remaining())
        rest.get(buffer, offset, count)
        return count
    }

    override fun shutdown() = channel.close()
}

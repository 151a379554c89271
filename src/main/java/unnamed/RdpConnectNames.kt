package unnamed

import android.util.Log
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.Socket
import java.util.Locale
import java.util.UUID
import javax.net.SocketFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// The names RdpConnectCoroutine uses for its tab's ids, handlers and hooks.

object TabIds {
    fun newId(): String = UUID.randomUUID().toString()
}

typealias TunnelHandle = TunnelCloser
typealias OutboxEntry = String
typealias DesktopStateHooks = DialogConfig
typealias DesktopInputHooks = SessionInputHandler
typealias RdpSharedFolder = DocumentsDriveCallback
typealias DocumentTreeFileSystem = SafFileSystem

val ProtocolType2.isConnected: StateFlow<Boolean> get() = connected
val ProtocolType2.sessionId: String get() = id

fun SshSession.openForward(bindHost: String, bindPort: Int, targetHost: String, targetPort: Int): Int =
    addLocalForward(bindHost, bindPort, targetHost, targetPort)

suspend fun ProfileRepository2.getProfile(id: String): ConnectionProfile? = findProfile(id)

/** The profile's keyboard layout name (RDP's KLID comes from it). */
val ConnectionProfile.gatewayUser: String? get() = keyboardLayout
/** The profile's RDP audio mode name. */
val ConnectionProfile.driveName: String? get() = rdpAudioMode
val ConnectionProfile.sharePath: String? get() = rdpSharedFolderUri

val EventTracker.stateHooks: MutableMap<String, DialogConfig> get() = stateProviders
val EventTracker.inputHooks: MutableMap<String, SessionInputHandler> get() = inputHandlers
val EventTracker.closeHooks: MutableMap<String, ValueProducer> get() = disconnectHandlers

val AppSettingsStore.rdpDesktopWidth get() = windowWidth
val AppSettingsStore.rdpDesktopHeight get() = windowHeight

suspend fun ConnectionLogRepository.record(profileId: String, status: ConnectionStatus2, message: String? = null) =
    logEvent(profileId, status, details = message)

typealias ConnectionOutcome = ConnectionStatus2

/** A profile's SOCKS5 proxy (its address, or a socket factory through it), or null when it names none. */
object ProfileSocksProxy {
    fun resolve(profile: ConnectionProfile): InetSocketAddress? {
        val host = profile.proxyHost
        if (!profile.proxyType.equals("SOCKS5", ignoreCase = true) || host.isNullOrBlank()) return null
        return InetSocketAddress.createUnresolved(host, profile.proxyPort)
    }

    /** Sockets through the profile's SOCKS5 proxy, or null when it names none. */
    fun socketFactoryFor(profile: ConnectionProfile): SocketFactory? {
        val proxy = Proxy(Proxy.Type.SOCKS, resolve(profile) ?: return null)
        return object : SocketFactory() {
            override fun createSocket(): Socket = Socket(proxy)
            override fun createSocket(host: String, port: Int): Socket =
                Socket(proxy).apply { connect(InetSocketAddress.createUnresolved(host, port)) }
            override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket =
                Socket(proxy).apply { bind(InetSocketAddress(localHost, localPort)); connect(InetSocketAddress.createUnresolved(host, port)) }
            override fun createSocket(host: InetAddress, port: Int): Socket =
                Socket(proxy).apply { connect(InetSocketAddress(host, port)) }
            override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket =
                Socket(proxy).apply { bind(InetSocketAddress(localAddress, localPort)); connect(InetSocketAddress(address, port)) }
        }
    }
}

/** The RDP audio choice a profile stores, in the order the connect code maps to RdpAudioMode. */
enum class AudioPreference {
    PLAY_ON_DEVICE, PLAY_ON_SERVER, DISABLED;

    companion object {
        fun fromString(name: String?): AudioPreference = entries.firstOrNull { it.name == name } ?: PLAY_ON_DEVICE
    }
}

object LogRedactor {
    /** [text] (a profile's name or a host) as the logs may show it. */
    fun redact(text: String?): String = EgressFormat.redact(text)
    fun host(host: String?): String = EgressFormat.redact(host)
    fun hostAndPort(host: String?, port: Int): String = EgressFormat.redact(host) + ":" + port
}

object ConnectErrors {
    fun describe(e: Throwable, host: String?, port: Int): String = describeConnectError(e, host, port)

    /**
     * True when [e] (or a cause) says the address did not answer: nothing listening, no route, or
     * a timed-out connect; the host may have moved to another address.
     */
    fun isRediscoverable(e: Throwable): Boolean = generateSequence(e) { it.cause }.take(8).any {
        it is java.net.ConnectException || it is java.net.NoRouteToHostException || it is java.net.SocketTimeoutException ||
            it is java.net.PortUnreachableException || (it.message?.contains("timeout: socket is not established") == true)
    }

    /**
     * True when [e] (or a cause) is about reaching the host, not signing in: the address did not
     * answer ([isRediscoverable]), its name did not resolve, or the connection broke.
     */
    fun isConnectivityError(e: Throwable): Boolean = isRediscoverable(e) || generateSequence(e) { it.cause }.take(8).any {
        it is java.net.UnknownHostException || it is java.net.SocketException || it is java.io.EOFException
    }
}

/** A tab's action on the view model: kinds 4 and 6, its SSH forward closed; others, close the tab. */
class DesktopTabCallback(
    @JvmField val model: DesktopViewModel,
    @JvmField val tabId: String,
    @JvmField val kind: Byte,
) : ValueProducer {
    override fun produce(): Any? {
        when (kind.toInt()) {
            4, 6 -> model.onTunnelClosed(tabId)
            else -> model.removeSession(tabId)
        }
        return Unit
    }
}

/**
 * The device feature (16 location, 17 camera, 18 microphone) an RDP tab offers the server: the
 * session builds its microphone capture on the view model's context; location and camera are
 * not handed to the engine.
 */
class DesktopViewModelCallback(@JvmField val model: DesktopViewModel, @JvmField val kind: Byte)

/** A tab's state reader for the event tracker: the flow's current value. */
class StateFlowCallback(@JvmField val flow: StateFlow<*>, @JvmField val kind: Byte) : ValueProducer {
    override fun produce(): Any? = flow.value
}

/**
 * Text the server put on its clipboard goes to the tab's remote-clipboard flow while enabled: the
 * RDP session's clipboard listener, the first commit's UiEventHandler kind 1.
 */
fun ClipboardHandler(tabId: String, enabled: Boolean, target: MutableStateFlow<String?>, kind: Byte): UiEventHandler =
    UiEventHandler(tabId, enabled, target, kind)

/** A failed or dropped RDP session: the tab shows the error, its forward closes. */
class RdpErrorHandler(
    @JvmField val tabId: String,
    @JvmField val error: MutableStateFlow<*>,
    @JvmField val host: String,
    @JvmField val port: Int,
    @JvmField val connected: MutableStateFlow<Boolean>,
    @JvmField val model: DesktopViewModel,
    @JvmField val profileId: String?,
    @JvmField val tunnel: kotlin.jvm.internal.Ref.ObjectRef<TunnelHandle?>,
) : ErrorCallback {
    override fun invoke(p1: Any?): Any? {
        val e = p1 as Throwable
        Log.e("DesktopViewModel", "RDP session $tabId failed", e)
        @Suppress("UNCHECKED_CAST")
        (error as MutableStateFlow<Any?>).value = ConnectErrors.describe(e, host, port)
        connected.value = false
        tunnel.element?.close()
        model.eventTracker.updateStatus(profileId, SessionStatus.ERROR)
        return Unit
    }
}

/** The RDP handshake completed: the tab is connected. */
class RdpConnectedHandler(
    @JvmField val connected: MutableStateFlow<Boolean>,
    @JvmField val model: DesktopViewModel,
    @JvmField val profileId: String?,
    @JvmField val session: RdpSession,
    @JvmField val kind: Byte,
) : SizeCallback {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        connected.value = true
        model.eventTracker.updateStatus(profileId, SessionStatus.CONNECTED)
        return Unit
    }
}

/** The server ended the RDP session: the tab is no longer connected. */
class RdpDisconnectHandler(
    @JvmField val model: DesktopViewModel,
    @JvmField val connected: MutableStateFlow<Boolean>,
    @JvmField val profileId: String?,
    @JvmField val tabId: String,
    @JvmField val session: RdpSession,
    @JvmField val kind: Byte,
) : ValueProducer {
    override fun produce(): Any? {
        connected.value = false
        model.eventTracker.updateStatus(profileId, SessionStatus.DISCONNECTED)
        return Unit
    }
}

/** A click at (x, y) with button 1 left, 2 middle, 3 right, on any tab. */
class TabSizeCallback(@JvmField val size: StateFlow<*>, @JvmField val tab: ProtocolType2, @JvmField val kind: Byte) :
    (Int, Int, Int) -> Unit {
    override fun invoke(x: Int, y: Int, button: Int) = tab.mouse.sendMouseButton(x, y, button)
}

/** A wheel step at (x, y), up for a negative delta, on any tab. */
class TabSizeAction(@JvmField val size: StateFlow<*>, @JvmField val tab: ProtocolType2, @JvmField val kind: Byte) :
    (Int, Int, Int) -> Unit {
    override fun invoke(x: Int, y: Int, delta: Int) {
        tab.mouse.sendMouseMove(x, y)
        tab.mouse.sendMouseWheel(delta)
    }
}

/** A key's scancode pressed (kind 0) or released (kind 1) on an RDP tab. */
class RdpTabAction(@JvmField val tab: RdpConnectionState, @JvmField val kind: Byte) : (Int) -> Unit {
    override fun invoke(scancode: Int) {
        tab.session.rdpClient?.sendKey_vckuEUM(scancode.toShort(), kind.toInt() == 0)
    }
}

/** Text typed on an RDP tab, one Unicode key press and release per code point. */
class SessionIntCallback(@JvmField val klid: Int, @JvmField val session: RdpSession, @JvmField val kind: Byte) :
    (String) -> Unit {
    override fun invoke(text: String) {
        val client = session.rdpClient ?: return
        text.codePoints().forEach { cp ->
            client.sendUnicodeKey_qim9Vi0(cp, true)
            client.sendUnicodeKey_qim9Vi0(cp, false)
        }
    }
}

/** Text put on an RDP tab's remote clipboard. */
class RdpTabCallback(@JvmField val tab: RdpConnectionState, @JvmField val kind: Byte) : (String) -> Unit {
    override fun invoke(text: String) {
        tab.session.rdpClient?.sendClipboardText(text)
    }
}

object KeyboardLayouts {
    /** The US layout's KLID, the one layout whose key positions [typeCharacter] knows. */
    private const val US = 0x0409

    /** Left Shift's scancode (set 1). */
    private const val SHIFT = 0x2a

    /** US key positions (set-1 scancodes) by character: unshifted, then the same keys shifted. */
    private val usKeys: Map<Char, Int> = HashMap<Char, Int>().apply {
        fun row(chars: String, first: Int) = chars.forEachIndexed { i, c -> put(c, first + i) }
        row("1234567890-=", 0x02)
        row("qwertyuiop[]", 0x10)
        row("asdfghjkl;'`", 0x1e)
        put('\\', 0x2b)
        row("zxcvbnm,./", 0x2c)
        put(' ', 0x39)
        put('\n', 0x1c)
        put('\t', 0x0f)
        put('\b', 0x0e)
    }

    private val usShifted: Map<Char, Int> = HashMap<Char, Int>().apply {
        val plain = "1234567890-=[];'`\\,./"
        val shifted = "!@#$%^&*()_+{}:\"~|<>?"
        shifted.forEachIndexed { i, c -> put(c, usKeys.getValue(plain[i])) }
        for (c in 'a'..'z') put(c.uppercaseChar(), usKeys.getValue(c))
    }

    /**
     * Types [ch] on a session whose keyboard layout is [layout] (a KLID): on the US layout a character
     * with a key is that key's scancode pressed and released through [sendScancode] (scancode, down),
     * inside a left Shift press when the character needs it; any other character, and every character
     * on a layout whose key positions are not known here, goes to [sendUnicode] as its code point.
     */
    @JvmStatic
    fun typeCharacter(ch: Char, sendScancode: (Int, Boolean) -> Any?, sendUnicode: (Int) -> Any?, layout: Int) {
        val plain = if (layout == US) usKeys[ch] else null
        val shifted = if (layout == US && plain == null) usShifted[ch] else null
        val code = plain ?: shifted
        if (code == null) {
            sendUnicode(ch.code)
            return
        }
        if (shifted != null) sendScancode(SHIFT, true)
        sendScancode(code, true)
        sendScancode(code, false)
        if (shifted != null) sendScancode(SHIFT, false)
    }

    /** The Windows layout id (KLID) of a layout name ("de-DE", or a hex KLID); the device's when none. */
    fun fromName(name: String?): Int {
        if (name.isNullOrBlank()) return LocaleLayouts.klidFor(Locale.getDefault())
        name.toIntOrNull(16)?.takeIf { name.length == 8 }?.let { return it }
        return LocaleLayouts.klidFor(Locale.forLanguageTag(name))
    }
}

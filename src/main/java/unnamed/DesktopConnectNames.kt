package unnamed

import android.graphics.Bitmap
import java.net.Socket
import java.util.UUID
import kotlinx.coroutines.flow.StateFlow

// The names the remote-desktop connect coroutines use for the tab states, the event tracker's
// hooks, the profile store and the SSH forwards.

/** A tab's connected state (its icon slot). */
@Suppress("UNCHECKED_CAST")
val ProtocolType2.connected: StateFlow<Boolean> get() = icon as StateFlow<Boolean>

/** The tab's id, by which it is removed. */
val ProtocolType2.address: String get() = id

fun EventTracker.updateStatus(profileId: String?, status: SessionStatus, title: String? = null) =
    updateState(profileId, status, title)

/** What a tab shows (frame, cursor, size), by profile id. */
@Suppress("UNCHECKED_CAST")
val EventTracker.stateProviders: MutableMap<String, DialogConfig> get() = handlers as MutableMap<String, DialogConfig>

/** How a tab takes input, by profile id. */
@Suppress("UNCHECKED_CAST")
val EventTracker.inputHandlers: MutableMap<String, SessionInputHandler> get() = eventTimes as MutableMap<String, SessionInputHandler>

/** How a tab is closed, by profile id. */
@Suppress("UNCHECKED_CAST")
val EventTracker.disconnectHandlers: MutableMap<String, ValueProducer> get() = sessionEvents as MutableMap<String, ValueProducer>

/** A tab's state readers: frame, cursor and size. */
fun SessionStateProvider(protocol: String, frame: () -> Any?, cursor: () -> Any?, size: () -> Any?) =
    DialogConfig(protocol, producer(frame), producer(cursor), producer(size))

/** A disconnect hook as the event tracker keeps it. */
operator fun MutableMap<String, ValueProducer>.set(profileId: String, action: () -> Unit) {
    put(profileId, producer(action))
}

private fun producer(body: () -> Any?): ValueProducer = object : ValueProducer {
    override fun produce(): Any? = body()
}

/** A tab's input: pointer (x, y, buttons), scroll (x, y, delta), key down/up, typed text, clipboard. */
class SessionInputHandler(
    @JvmField val protocol: String,
    @JvmField val pointer: ((Int, Int, Int) -> Unit)?,
    @JvmField val scroll: ((Int, Int, Int) -> Unit)?,
    @JvmField val keyDown: ((Int) -> Unit)?,
    @JvmField val keyUp: ((Int) -> Unit)?,
    @JvmField val text: ((String) -> Unit)?,
    @JvmField val clipboard: ((String) -> Unit)?,
)

suspend fun ProfileRepository2.findById(id: String): ConnectionProfile? = findProfile(id)

/** The SSH profile the profile's desktop is forwarded through: an RDP profile's RDP forward, else its VNC forward. */
val ConnectionProfile.sshHostId: String? get() = if (isRdpType) rdpSshProfileId else vncSshProfileId
val ConnectionProfile.hostname: String? get() = host
val ConnectionProfile.name: String? get() = label

fun SshSession.forwardLocalPort(bindHost: String, bindPort: Int, targetHost: String, targetPort: Int): Int =
    addLocalForward(bindHost, bindPort, targetHost, targetPort)

/**
 * The tabs' SSH forwards as leases on [registry]: [open] holds [profileId]'s forward on a local
 * port over SSH profile [sshProfileId]'s session; its onClosed runs when that session ends first.
 */
class TunnelLeases(@JvmField val registry: LiveClientRegistry) {
    fun open(sshProfileId: String, profileId: String, localPort: Int, onClosed: Function0<*>): TunnelCloser {
        val sessionId = registry.sessions.value.values.firstOrNull { it.profileId == sshProfileId }?.id ?: sshProfileId
        return registry.open(sessionId, profileId, localPort, onClosed)
    }

    fun watch(sshProfileId: String, profileId: String, localPort: Int, onClosed: () -> Unit) =
        open(sshProfileId, profileId, localPort, onClosed)

    fun openTunnel(sshProfileId: String, profileId: String, localPort: Int, onClosed: Function0<*>) =
        open(sshProfileId, profileId, localPort, onClosed)
}

typealias ForwardHandle = TunnelCloser
typealias TunnelChannel = Socket

/** A tunnel's connection is already a socket to [host]:[port]. */
fun ChannelSocket(channel: TunnelChannel, host: String?, port: Int): Socket = channel

fun newSessionId(): String = UUID.randomUUID().toString()

fun redactHost(host: String?): String = EgressFormat.redact(host)

/** The message a failed tab shows. */
fun describeConnectError(e: Throwable, host: String?, port: Int): String =
    "Connection to ${EgressFormat.formatHostPort(host, port)} failed: ${e.message ?: e.javaClass.simpleName}"

/** How a VNC client is set up: colour depth, credentials and what it reports. */
class VncClientConfig {
    var colorDepth: PixelDepth = PixelDepth.BPP_24_TRUE
    var usernameSupplier: (() -> String?)? = null
    var passwordSupplier: (() -> String?)? = null
    var onScreenUpdate: ((Bitmap) -> Unit)? = null
    var onPointerUpdate: ((Bitmap) -> Unit)? = null
    var onDesktopName: ((String) -> Unit)? = null
    var onError: ((Exception) -> Unit)? = null
    var onRemoteClipboard: ((String) -> Unit)? = null
}

/** The VNC client (ModeController) built from [config]. */
fun VncClient(config: VncClientConfig): ModeController {
    val settings = Animator2(2)
    settings.pixelDepth = config.colorDepth
    config.usernameSupplier?.let { settings.username = SecretText(it()) }
    config.passwordSupplier?.let { settings.password = SecretText(it()) }
    settings.eventHandler = callback<Bitmap>(config.onScreenUpdate)
    settings.statusHandler = callback<Exception>(config.onError)
    settings.clipboardCallback = config.onRemoteClipboard?.let { body -> TextCallback { text -> body(text as String) } }
    settings.desktopNameCallback = callback<String>(config.onDesktopName)
    return ModeController(settings)
}

@Suppress("UNCHECKED_CAST")
private fun <T> callback(body: ((T) -> Unit)?): ResultCallback3? =
    body?.let { ResultCallback3 { value -> it(value as T) } }

/** A VNC tab's record (VncConfig) under the name the connect code builds it by. */
fun VncSession(
    id: String, label: String, colorTag: Int, client: ModeController,
    connected: ValueHolderStateFlow, frame: ValueHolderStateFlow, error: ValueHolderStateFlow, cursor: ValueHolderStateFlow, screenSize: ValueHolderStateFlow, desktopName: ValueHolderStateFlow,
    remoteClipboard: ValueHolderStateFlow? = null,
    tunnel: TunnelCloser? = null,
    hostId: String? = null,
    host: String? = null,
    port: Int = 5900,
    password: String? = null,
    username: String? = null,
    useSsh: Boolean = false,
    sshProfile: String? = null,
    pixelFormat: String? = null,
): VncConfig = VncConfig(
    id, label, colorTag, client, connected, frame, error, cursor, screenSize, desktopName,
    remoteClipboard, tunnel, hostId, host, port, username, password, useSsh, sshProfile,
    pixelFormat ?: PixelDepth.BPP_24_TRUE.name, if (remoteClipboard == null) 1024 else 0,
)

/** Pointer at ([x], [y]) with RFB button mask [buttons] (bit 0 left, 1 middle, 2 right). */
fun VncConfig.sendPointer(x: Int, y: Int, buttons: Int, size: Any?) {
    client.sendPointerMove(x, y)
    for (button in 1..3) client.sendPointerButton(button, buttons and (1 shl (button - 1)) != 0)
}

/** A wheel turn at ([x], [y]): buttons 4 (up, delta < 0) or 5 (down), pressed and released per step. */
fun VncConfig.sendScroll(x: Int, y: Int, delta: Int, size: Any?) {
    client.sendPointerMove(x, y)
    val button = if (delta < 0) 4 else 5
    repeat(kotlin.math.abs(delta)) {
        client.sendPointerButton(button, true)
        client.sendPointerButton(button, false)
    }
}

fun VncConfig.sendKey(keysym: Int, down: Boolean) = client.sendKey(keysym, down)

/** Types [text] as key presses: Latin-1 characters are their own keysyms, others 0x01000000 + code point. */
fun VncConfig.sendText(client: ModeController, text: String) {
    text.codePoints().forEach { cp ->
        val keysym = if (cp < 0x100) cp else 0x01000000 + cp
        client.sendKey(keysym, true)
        client.sendKey(keysym, false)
    }
}

fun VncConfig.sendClipboard(text: String) = client.sendCutText(text)

package unnamed

import java.util.Collections
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/*
 * Names the first commit's local-desktop view model (DesktopViewModel.kt, waiting) uses for parts
 * the tree has under other names: a tab's input session is its MouseEventSink (pause = release,
 * resume = flush), the mosh and Eternal Terminal managers' session maps, the port knock (the
 * profile's knock sequence sent by the reachability probe), the tunnel list of the tunnel resolver.
 */

/** A future's cancelled state: the cause it was cancelled with. */
class StopState(@JvmField val cause: Throwable?)

/** A desktop tab's input session. */
typealias InputSession = MouseEventSink

/** The selected tab's input session: its mouse/key sink. */
val ProtocolType2.session: MouseEventSink? get() = mouse

/** Stops sending frames (a VNC tab's client is paused; the others keep streaming). */
fun MouseEventSink.pause() = release()

/** Resumes sending frames. */
fun MouseEventSink.resume() = flush()

/** Presses mouse button [button] (2 middle, 3 right, else left). */
fun MouseEventSink.keyDown(button: Int) = sendKey(button, true)

/** Releases mouse button [button]. */
fun MouseEventSink.keyUp(button: Int) = sendKey(button, false)

/** One wheel step up (a positive step: RDP's +120, the VNC client's button 4). */
fun MouseEventSink.scrollUp() = sendMouseWheel(1)

fun MouseEventSink.scrollDown() = sendMouseWheel(-1)

/** A full click of [button] at ([x], [y]). */
fun MouseEventSink.click(x: Int, y: Int, button: Int) = sendMouseButton(x, y, button)

fun MouseEventSink.move(x: Int, y: Int) = sendMouseMove(x, y)

fun MouseEventSink.disconnect() = close()

private val pointers: MutableMap<ProtocolType2, MutableStateFlow<Pair<Int?, Int?>>> =
    Collections.synchronizedMap(WeakHashMap())

/** Where the user last put the pointer on this tab (null before the first move). */
val ProtocolType2.pointer: MutableStateFlow<Pair<Int?, Int?>>
    get() = pointers.getOrPut(this) { MutableStateFlow(Pair(null, null)) }

/** An RDP key by scancode, pressed or released. */
fun RdpSession.sendKey(scancode: Int, down: Boolean) {
    rdpClient?.sendKey_vckuEUM(scancode.toShort(), down)
}

/** [text] typed on an RDP tab, a Unicode key press and release per code point. */
fun RdpSession.sendText(text: String) = SessionIntCallback(0, this, 0)(text)

/** A SPICE key by scancode, pressed or released. */
fun SpiceSession.sendKey(scancode: Int, down: Boolean) = onKey(scancode, down)

/**
 * Input actions run one after another, in the order they were submitted, on [scope]; a failing
 * one (a closed session) does not stop the next.
 */
class InputActionQueue(private val scope: CoroutineScope) {
    /** One consumer takes the actions in turn (a coroutine launched per action could overtake another). */
    private val actions = Channel<() -> Unit>(Channel.UNLIMITED).also { channel ->
        scope.launch(kotlinx.coroutines.Dispatchers.IO) {
            for (action in channel) runCatching(action)
        }
    }

    fun submit(action: () -> Unit) {
        actions.trySend(action)
    }
}

/**
 * The desktop view model's input action queue, built under the name its line uses (the class
 * named InputQueue is the terminal keyboard's character deque).
 */
fun InputQueue(scope: CoroutineScope) = InputActionQueue(scope)

/** The mosh manager's sessions, by id. */
@Suppress("UNCHECKED_CAST")
val SessionManager2.sessions: StateFlow<Map<String, SessionState9>>
    get() = sessionsFlow as StateFlow<Map<String, SessionState9>>

/** Ends mosh session [sessionId]. */
fun SessionManager2.close(sessionId: String) = disconnect(sessionId)

val SessionState9.client: java.io.Closeable? get() = sshClient

val SessionState3.client: java.io.Closeable? get() = sshClient

val SessionRecord.client: SshClient get() = session

/** An SSH client that can forward a port (the local desktop's VNC forward). */
typealias PortForwardingClient = SshClient

/** The port-knock plan of a profile: its knock sequence's steps and the delay between them. */
object KnockSpecs {
    fun parse(sequence: String?, delayMs: Int): Result<ProbeConfig> = runCatching {
        ProbeConfig(SuspendBlock3.knockSteps(sequence ?: ""), delayMs)
    }
}

/** The steps as the sequence names them. */
fun ProbeConfig.describe(): String =
    steps.joinToString(" ") { "${it.size}/${it.protocol.name.lowercase()}" } + " (${delayMillis}ms)"

/** The profile's port-knock sequence and the delay between its steps. */
val ConnectionProfile.knockSequence: String? get() = portKnockSequence
val ConnectionProfile.knockProtocol: Int get() = portKnockDelayMs

/** A knock's outcome: how long it took and the failure, if any. */
class KnockResult(@JvmField val elapsedMs: Long, @JvmField val error: Throwable?)

/** Sends [plan] to [host] through the reachability probe. */
suspend fun SuspendLauncher.knock(host: String, plan: ProbeConfig): KnockResult {
    val result = HostReachabilityProbe(host, plan, this)()
    return KnockResult(result.durationMillis, result.connectionFailure)
}

/** Asks the main screen to connect a saved profile (with an optional session to attach). */
class ConnectProfileRequest(@JvmField val profileId: String, @JvmField val sessionName: String?) : TerminalEvent()

/** A KVM device's TLS certificate differs from the one pinned for it. */
class TlsCertificateChangedException(message: String) : java.security.cert.CertificateException(message)

/** The tunnel manager the resolver dials through, which holds the tunnel configurations. */
val TunnelResolver.settings: CallDispatcher get() = backend

/** The saved tunnel configurations, updated as they change. */
internal fun TunnelConfigStore.observeTunnels() = observeConfigs()

/**
 * PC (set 1) scancodes to the key names the GL.iNet KVM's HID API takes (the browser's
 * KeyboardEvent.code names): [standard] for plain codes, [extended] for codes after 0xE0.
 */
object GlkvmScancodes {
    val standard: Map<Int, String> = buildMap {
        put(0x01, "Escape")
        "1234567890".forEachIndexed { i, c -> put(0x02 + i, "Digit$c") }
        put(0x0C, "Minus"); put(0x0D, "Equal"); put(0x0E, "Backspace"); put(0x0F, "Tab")
        "QWERTYUIOP".forEachIndexed { i, c -> put(0x10 + i, "Key$c") }
        put(0x1A, "BracketLeft"); put(0x1B, "BracketRight"); put(0x1C, "Enter"); put(0x1D, "ControlLeft")
        "ASDFGHJKL".forEachIndexed { i, c -> put(0x1E + i, "Key$c") }
        put(0x27, "Semicolon"); put(0x28, "Quote"); put(0x29, "Backquote"); put(0x2A, "ShiftLeft")
        put(0x2B, "Backslash")
        "ZXCVBNM".forEachIndexed { i, c -> put(0x2C + i, "Key$c") }
        put(0x33, "Comma"); put(0x34, "Period"); put(0x35, "Slash"); put(0x36, "ShiftRight")
        put(0x37, "NumpadMultiply"); put(0x38, "AltLeft"); put(0x39, "Space"); put(0x3A, "CapsLock")
        for (i in 0 until 10) put(0x3B + i, "F${i + 1}")
        put(0x45, "NumLock"); put(0x46, "ScrollLock")
        put(0x47, "Numpad7"); put(0x48, "Numpad8"); put(0x49, "Numpad9"); put(0x4A, "NumpadSubtract")
        put(0x4B, "Numpad4"); put(0x4C, "Numpad5"); put(0x4D, "Numpad6"); put(0x4E, "NumpadAdd")
        put(0x4F, "Numpad1"); put(0x50, "Numpad2"); put(0x51, "Numpad3"); put(0x52, "Numpad0")
        put(0x53, "NumpadDecimal"); put(0x56, "IntlBackslash"); put(0x57, "F11"); put(0x58, "F12")
    }

    val extended: Map<Int, String> = mapOf(
        0x1C to "NumpadEnter", 0x1D to "ControlRight", 0x35 to "NumpadDivide", 0x37 to "PrintScreen",
        0x38 to "AltRight", 0x47 to "Home", 0x48 to "ArrowUp", 0x49 to "PageUp", 0x4B to "ArrowLeft",
        0x4D to "ArrowRight", 0x4F to "End", 0x50 to "ArrowDown", 0x51 to "PageDown", 0x52 to "Insert",
        0x53 to "Delete", 0x5B to "MetaLeft", 0x5C to "MetaRight", 0x5D to "ContextMenu",
    )
}

/** The distros with a rootfs for this device's architecture. */
val sh.haven.core.local.ProotManager.availableDistros: List<sh.haven.core.local.proot.Distro>
    get() = sh.haven.core.local.proot.DistroCatalog.all.filter { sh.haven.core.local.proot.Arch.current() in it.rootfsSources }

/** The distros offered only for another architecture (run under emulation). */
val sh.haven.core.local.ProotManager.availableForeignDistros: List<sh.haven.core.local.proot.Distro>
    get() = sh.haven.core.local.proot.DistroCatalog.all.filter {
        sh.haven.core.local.proot.Arch.current() !in it.rootfsSources && it.rootfsSources.isNotEmpty()
    }

/** The guest services' run states, by service id. */
val GuestServiceManager.statuses get() = services

/** The view model's service list and status: the guest services of the local sessions. */
typealias ServiceState2 = GuestServiceManager

/** The guest services' run states, by service id. */
val GuestServiceManager.status get() = services

/** The configured guest services. */
fun GuestServiceManager.listEntries(): List<GuestServiceSpec> = listServices()

/** A local desktop: one of the guest desktop environments. */
typealias LocalDesktop = DesktopEntry

/** A guest desktop, as the desktops' readiness wait and port wait key it. */
typealias DesktopSession = DesktopEntry

/** The drive VMs the USB state machine tracks, by device. */
val StateMachine.instances: StateFlow<Map<String, SyncStatus>> get() = deviceStates

fun StateMachine.currentInstances(): Map<String, SyncStatus> = deviceStates.value

fun StateMachine.listInstances(): List<String> = deviceStates.value.keys.toList()

/** Starting a QEMU instance: no QEMU manager is in the build. */
fun StateMachine.start(instanceId: String?, autoConnect: Boolean): Unit =
    error("QEMU instance ${instanceId ?: "(default)"} cannot start: no QEMU manager is in the build")

/** The UML recoveries, by device. */
val UmlRecoveryManager.instances: StateFlow<Map<String, RecoveryStatus>> get() = states

fun UmlRecoveryManager.listInstances(): List<String> = states.value.keys.toList()

/** Starting a UML instance: no UML instance manager is in the build. */
fun UmlRecoveryManager.start(instanceId: String?, autoConnect: Boolean): Unit =
    error("UML instance ${instanceId ?: "(default)"} cannot start: no UML instance manager is in the build")

/** Shown when several VM instances could be launched: the launch waits for the user's pick. */
data class InstanceChooser(val instances: List<String>, val autoConnect: Boolean, val uml: Boolean)

/** The new QEMU VM form's defaults. */
enum class QemuArch { X86_64 }

enum class VgaType { STD }

/** The rootfs import form's state (reset to this). */
class RootfsImportState

/** The guest recipe form's state (reset to this). */
class RecipeForm

/** A guest recipe: packs and services, as a manifest. */
typealias GuestRecipe = sh.haven.core.local.proot.GuestRecipeManifest

/** The desktops' runtime: the PRoot guest. */
val sh.haven.core.local.DesktopManager.environment: sh.haven.core.local.ProotManager get() = prootManager

/** Desktops run where this device's architecture has rootfs builds. */
fun sh.haven.core.local.ProotManager.isSupported(): Boolean =
    sh.haven.core.local.proot.DistroCatalog.all.any { sh.haven.core.local.proot.Arch.current() in it.rootfsSources }

/** Saving an authored guest recipe: the repository keeps imported manifests only. */
fun sh.haven.core.local.proot.GuestRecipeRepository.save(recipe: GuestRecipe): Unit =
    error("Saving an authored recipe (${recipe.packs.size} packs, ${recipe.services.size} services) is not in the build")

/** Applying an authored guest recipe in the guest: not in the build. */
fun sh.haven.core.local.proot.GuestRecipeRepository.apply(recipe: GuestRecipe): Unit =
    error("Applying an authored recipe (${recipe.packs.size} packs, ${recipe.services.size} services) is not in the build")

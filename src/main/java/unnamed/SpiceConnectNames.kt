package unnamed

import android.util.Log
import java.io.Closeable
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The names SpiceConnectCoroutine uses for its tab's ids, listeners, handlers and relay.

object SessionIds {
    fun generate(): String = UUID.randomUUID().toString()
}

typealias DisplaySource = DialogConfig

var SpiceSession.statusListener: BitmapCallback?
    get() = onFrameBitmap
    set(value) { onFrameBitmap = value }
var SpiceSession.portListener: PointerImageListener?
    get() = onCursor
    set(value) { onCursor = value }
var SpiceSession.endpointsListener: ((Int, Int) -> Any?)?
    get() = onPointerPosition
    set(value) { onPointerPosition = value }
var SpiceSession.closeListener: ErrorCallback?
    get() = onError
    set(value) { onError = value }
var SpiceSession.failureListener: SizeCallback?
    get() = onConnected
    set(value) { onConnected = value }
var SpiceSession.retryListener: Callback0?
    get() = onDisconnected
    set(value) { onDisconnected = value }

val EventTracker.displaySources get() = stateProviders
val EventTracker.disconnectActions get() = disconnectHandlers

val AppSettingsStore.useEventQueue get() = rdpInputQueue

fun SshSession.openLocalForward(bindHost: String, bindPort: Int, targetHost: String, targetPort: Int): Int =
    addLocalForward(bindHost, bindPort, targetHost, targetPort)

/** A local relay's port, its last connect failure, and how it is shut down. */
class RelayHandle(
    @JvmField val port: Int,
    @JvmField val failure: java.util.concurrent.atomic.AtomicReference<Throwable?>,
    private val shutdown: Closeable,
) : Closeable {
    override fun close() = shutdown.close()
}

/** Frames go to the tab's frame state. */
class StatusUpdate(@JvmField val target: FlowState, @JvmField val kind: Byte) : BitmapCallback {
    override fun invoke(p1: Any?): Any? {
        target.value = p1
        return Unit
    }
}

/** The cursor image (bitmap, hot x, hot y) goes to the tab's cursor state; null while hidden. */
class PortUpdate(@JvmField val target: FlowState, @JvmField val kind: Byte) : PointerImageListener {
    override fun update(bitmap: android.graphics.Bitmap?, hotX: Int?, hotY: Int?) {
        target.value = if (bitmap == null) null else TripleValue(bitmap, hotX, hotY)
    }
}

/** The pointer position goes to the tab's position state. */
class EndpointsUpdate(@JvmField val target: FlowState, @JvmField val kind: Byte) : (Int, Int) -> Any? {
    override fun invoke(x: Int, y: Int): Any? {
        target.value = Pair2(x, y)
        return Unit
    }
}

/**
 * The SPICE session failed: the tab shows the error, its relay and SSH forward close and the
 * tracker marks the profile failed.
 */
class SpiceCloseHandler(
    @JvmField val tabId: String,
    @JvmField val relay: ValueHolder7,
    @JvmField val error: FlowState,
    @JvmField val host: String,
    @JvmField val port: Int,
    @JvmField val connected: FlowState,
    @JvmField val model: DesktopViewModel,
    @JvmField val profileId: String?,
    @JvmField val label: String,
    @JvmField val scope: CoroutineScope,
    @JvmField val ssh: ValueHolder7,
) : ErrorCallback {
    override fun invoke(p1: Any?): Any? {
        val e = p1 as Throwable
        Log.e("DesktopViewModel", "SPICE session $tabId failed", e)
        val relayFailure = (relay.value as RelayHandle?)?.failure?.get()
        error.value = relayFailure?.message ?: ConnectErrors.describe(e, host, port)
        connected.value = false
        runCatching { (relay.value as RelayHandle?)?.close() }
        (ssh.value as TunnelCloser?)?.close()
        model.eventTracker.updateStatus(profileId, SessionStatus.ERROR, label)
        if (profileId != null) {
            scope.launch { model.history.record(profileId, ConnectionStatus2.FAILED, e.message) }
        }
        return Unit
    }
}

/** The SPICE session is up: the tab is connected. */
class SpiceFailureHandler(
    @JvmField val connected: FlowState,
    @JvmField val model: DesktopViewModel,
    @JvmField val profileId: String?,
    @JvmField val label: String,
    @JvmField val session: SpiceSession,
) : SizeCallback {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        connected.value = true
        model.eventTracker.updateStatus(profileId, SessionStatus.CONNECTED, label)
        return Unit
    }
}

/** The server ended the SPICE session: the tab is no longer connected. */
class SpiceDisconnectHandler(
    @JvmField val kind: Int,
    @JvmField val model: DesktopViewModel,
    @JvmField val connected: FlowState,
    @JvmField val profileId: String?,
    @JvmField val tabId: String,
    @JvmField val session: SpiceSession,
    @JvmField val label: String,
) : Callback0 {
    override fun invoke(): Any? {
        connected.value = false
        model.eventTracker.updateStatus(profileId, SessionStatus.DISCONNECTED, label)
        return Unit
    }
}

typealias MotionForwarder = TabSizeCallback
typealias ButtonForwarder = TabSizeAction

/** A key (PC scancode) pressed and released on a SPICE tab. */
class SessionRefLambda(@JvmField val tab: Spice, @JvmField val kind: Byte) : (Int) -> Unit {
    override fun invoke(scancode: Int) {
        tab.session.onKey(scancode, true)
        tab.session.onKey(scancode, false)
    }
}

/** Text typed on a SPICE tab as PC scancodes (letters, digits, space, Enter; Shift for capitals). */
class KeyForwarder(@JvmField val klid: Int, @JvmField val session: SpiceSession, @JvmField val kind: Byte) :
    (String) -> Unit {
    override fun invoke(text: String) {
        for (ch in text) {
            val code = SCANCODES[ch.lowercaseChar()] ?: continue
            val shift = ch.isUpperCase()
            if (shift) session.onKey(0x2A, true)
            session.onKey(code, true)
            session.onKey(code, false)
            if (shift) session.onKey(0x2A, false)
        }
    }

    private companion object {
        val SCANCODES: Map<Char, Int> = buildMap {
            "1234567890".forEachIndexed { i, c -> put(c, 0x02 + i) }
            "qwertyuiop".forEachIndexed { i, c -> put(c, 0x10 + i) }
            "asdfghjkl".forEachIndexed { i, c -> put(c, 0x1E + i) }
            "zxcvbnm".forEachIndexed { i, c -> put(c, 0x2C + i) }
            put(' ', 0x39)
            put('\n', 0x1C)
        }
    }
}

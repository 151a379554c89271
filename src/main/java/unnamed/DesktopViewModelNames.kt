package unnamed

import java.io.Closeable
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicBoolean

/*
 * Names the first commit's local-desktop view model (DesktopViewModel.kt, waiting) gives to parts
 * that the remote-desktop code already has: the relay accept loop, the relay's shutdown, the
 * tracker's interaction log and the GL.iNet KVM keyboard maps.
 */

/** The rootfs import's view model is the desktop one, through its local sessions. */
typealias RootfsViewModel = DesktopViewModel

/** The relay's accept loop (TunnelRelay) under the view model's name. */
typealias RelayAcceptLoop = TunnelRelay

/**
 * Stops a loopback relay: marks it closed, closes its server socket (ending the accept loop on
 * [thread]) and every connection it carries.
 */
class RelayShutdown(
    private val closed: AtomicBoolean,
    private val owner: Any?,
    private val connections: MutableSet<Closeable>,
    private val thread: Thread,
    private val serverSocket: ServerSocket,
) : Closeable {
    override fun close() {
        closed.set(true)
        runCatching { serverSocket.close() }
        synchronized(connections) { connections.toList() }.forEach { runCatching { it.close() } }
    }
}

/** Logs one user interaction with [profileId]'s desktop (the last 16 are kept per profile). */
fun EventTracker.track(profileId: String?, type: String, x: Int? = null, y: Int? = null, detail: String? = null) =
    EventTracker.`addEvent$default`(this, profileId, type, x, y, detail, 0)

/** The KVM's key for a typed character: "us" layouts use the shifted map, as KvmClient.typeText does. */
object GlkvmKeymaps {
    @Suppress("UNCHECKED_CAST")
    val usLayout: Map<Char, KeyDescriptor> get() = KeyCodeTable.charToShiftedKey as Map<Char, KeyDescriptor>

    @Suppress("UNCHECKED_CAST")
    val defaultLayout: Map<Char, KeyDescriptor> get() = KeyCodeTable.charToKey as Map<Char, KeyDescriptor>
}

/** The KVM key name of a character's stroke. */
val KeyDescriptor.code: String get() = keyName

/** Types one character on the KVM (mapped keys as presses, the rest as printed text). */
internal fun GlkvmDesktopSession.typeChar(ch: Char) = typeText(ch.toString())

/** Presses and releases [key] on the KVM, inside a ShiftLeft press when [shifted]. */
internal fun GlkvmDesktopSession.tapKey(key: String, shifted: Boolean) {
    if (shifted) sendKey("ShiftLeft", true)
    sendKey(key, true)
    sendKey(key, false)
    if (shifted) sendKey("ShiftLeft", false)
}

package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import java.io.Closeable
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicBoolean
import javax.net.SocketFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import sh.haven.core.local.LocalSessionManager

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

/*
 * The names the remote-desktop connect code gives the view model's parts: its tabs are
 * [sessions] (the view model's _tabs) with the selection at [DesktopViewModel.selectedIndex] (a member: the desktop screen reads it too); the event tracker
 * is its session registry; profiles, log and settings are its repositories.
 */

val DesktopViewModel.sessions: MutableStateFlow<List<ProtocolType2>> get() = _tabs
val DesktopViewModel.selectedSessionIndex get() = selectedIndex
val DesktopViewModel.connectionRegistry get() = eventTracker
val DesktopViewModel.sessionRegistry get() = eventTracker
val DesktopViewModel.profiles get() = profileRepository
val DesktopViewModel.hostRepository get() = profileRepository
val DesktopViewModel.connectionRepository get() = profileRepository
val DesktopViewModel.connectionStore get() = profileRepository
val DesktopViewModel.relayConfigStore get() = profileRepository
val DesktopViewModel.connectionLog get() = connectionLogRepository
val DesktopViewModel.history get() = connectionLogRepository
val DesktopViewModel.connectionHistory get() = connectionLogRepository
val DesktopViewModel.settings: AppSettingsStore get() = database as AppSettingsStore
val DesktopViewModel.preferences: AppSettingsStore get() = settings
val DesktopViewModel.proxyResolver get() = ProfileSocksProxy
val DesktopViewModel.socketFactoryProvider get() = ProfileSocksProxy
val DesktopViewModel.relayConnector get() = ProfileSocksProxy
val DesktopViewModel.tunnelManager get() = TunnelLeases(liveClientRegistry)
val DesktopViewModel.portForwardMonitor get() = tunnelManager
val DesktopViewModel.sshTunnelManager get() = tunnelManager
val DesktopViewModel.tunnelMonitor get() = tunnelManager
val DesktopViewModel.fingerprintStore get() = certPinStore

/** A VNC profile's tunnel: no tunnel engine hands the VNC client a socket (see [TunnelDialer.NONE]). */
val DesktopViewModel.tunnelDialer: TunnelDialer get() = TunnelDialer.NONE

/** The local PRoot sessions (the rootfs import goes through their ProotManager). */
val DesktopViewModel.localEnvironment: LocalSessionManager get() = localSessionManager

/** Opens (or brings to the front) a SPICE tab for [host]:[port]. */
fun DesktopViewModel.connectSpice(
    host: String,
    port: Int,
    password: String?,
    profileId: String? = null,
    useSsh: Boolean = false,
    sshProfileId: String? = null,
    keyboardLayout: String? = null,
): Job = viewModelScope.launch(Dispatchers.IO) {
    SpiceConnectCoroutine(this@connectSpice, profileId, host, port, useSsh, sshProfileId, keyboardLayout, password)
        .invoke(this)
}

/** Opens (or brings to the front) a GL.iNet KVM tab for [host]:[port] (HTTPS API). */
fun DesktopViewModel.connectGlkvm(
    host: String,
    port: Int,
    username: String?,
    password: String?,
    profileId: String? = null,
    useSsh: Boolean = false,
    sshProfileId: String? = null,
    keyboardLayout: String? = null,
): Job = viewModelScope.launch(Dispatchers.IO) {
    GlkvmConnector(this@connectGlkvm, profileId, host, port, useSsh, sshProfileId, keyboardLayout, username, password)
        .connect(this)
}

/** The tab of [profileId], else the unsaved tab of [protocol] at [host]:[port]; -1 when none. */
fun DesktopViewModel.indexOfSession(profileId: String?, port: Int, host: String?, protocol: String): Int =
    findExistingTab(profileId, port, host ?: "", protocol)

fun DesktopViewModel.selectSession(index: Int) = selectTab(index)

/** Only the tab at [index] (and the pinned one) keeps streaming. */
fun DesktopViewModel.updateSessionVisibility(index: Int) = updateSessionActivity(index)

suspend fun DesktopViewModel.getHostLabel(profileId: String?): String? =
    if (profileId == null) null else profileRepository.findProfile(profileId)?.label

suspend fun DesktopViewModel.resolveHostIndex(profileId: String?): Int =
    if (profileId == null) 0 else profileRepository.findProfile(profileId)?.colorTag ?: 0

suspend fun DesktopViewModel.resolveHostKey(profileId: String?) = getHostLabel(profileId)
suspend fun DesktopViewModel.resolveRemotePort(profileId: String?) = resolveHostIndex(profileId)
suspend fun DesktopViewModel.profileLabel(profileId: String?) = getHostLabel(profileId)
suspend fun DesktopViewModel.profileColor(profileId: String?) = resolveHostIndex(profileId)
suspend fun DesktopViewModel.resolveDisplayName(profileId: String?) = getHostLabel(profileId)
suspend fun DesktopViewModel.resolveSessionNumber(profileId: String?) = resolveHostIndex(profileId)

/**
 * The SSH client that forwards a tab's port: the session [sshProfileId] names (a live session's id, as the
 * Connections tab's tunnel connects and a saved profile's open hand it on), else profile [sshProfileId]'s
 * connected session.
 */
fun DesktopViewModel.findSshSession(sshProfileId: String): SshSession? =
    liveClientRegistry.find(sshProfileId)?.session ?: liveClientRegistry.findSession(sshProfileId)
fun DesktopViewModel.resolveSshSession(sshProfileId: String) = findSshSession(sshProfileId)
fun DesktopViewModel.findFileSystem(sshProfileId: String) = findSshSession(sshProfileId)

/** A direct connection to a saved profile marks it as just used. */
suspend fun DesktopViewModel.prepareDirectConnect(profileId: String, host: String?) {
    profileRepository.touchProfile(profileId)
}

suspend fun DesktopViewModel.recordDirectHost(profileId: String, host: String?) = prepareDirectConnect(profileId, host)
suspend fun DesktopViewModel.recordConnection(profileId: String, host: String?) = prepareDirectConnect(profileId, host)
suspend fun DesktopViewModel.prepareDirectConnection(profileId: String, host: String?) = prepareDirectConnect(profileId, host)

/** Logs [profileId]'s failed connect and drops the hooks an earlier tab of it left. */
suspend fun DesktopViewModel.onConnectionFailed(profileId: String?) {
    if (profileId == null) return
    connectionLogRepository.logEvent(profileId, ConnectionStatus2.FAILED)
    eventTracker.clearHooks(profileId)
}

/** The SSH forward under tab [sessionId] closed: its session is ended, the tab stays. */
fun DesktopViewModel.onTunnelClosed(sessionId: String) {
    val session = _tabs.value.firstOrNull { it.id == sessionId } ?: return
    closeTabConnections(session)
    @Suppress("UNCHECKED_CAST")
    (session.icon as? MutableStateFlow<Any?>)?.value = false
}

/** Text the server put on its clipboard goes to the device's clipboard. */
fun DesktopViewModel.copyToClipboard(sessionId: String, text: String?) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(sessionId, text ?: ""))
}

/** Removes tab [sessionId] and closes its session and tunnel; its profile shows DISCONNECTED. */
fun DesktopViewModel.removeSession(sessionId: String) {
    val session = _tabs.value.firstOrNull { it.id == sessionId } ?: return
    _tabs.value = _tabs.value.filter { it !== session }
    if (_selectedTabIndex.value >= _tabs.value.size) {
        _selectedTabIndex.value = (_tabs.value.size - 1).coerceAtLeast(0)
    }
    closeTabConnections(session)
    session.profileId?.let {
        eventTracker.clearHooks(it)
        eventTracker.updateStatus(it, SessionStatus.DISCONNECTED)
    }
}

fun DesktopViewModel.clearSessionState(profileId: String?) {
    if (profileId != null) eventTracker.clearHooks(profileId)
}

fun DesktopViewModel.clearPending(profileId: String?) = clearSessionState(profileId)
fun DesktopViewModel.releaseSession(profileId: String?) = clearSessionState(profileId)

fun DesktopViewModel.createTunnel(socketFactory: SocketFactory, host: String, port: Int) =
    startTunnelRelay(socketFactory, host, port)

fun DesktopViewModel.startRelay(socketFactory: SocketFactory, host: String, port: Int) =
    startTunnelRelay(socketFactory, host, port)

/** The message a failed tab shows; a relay's own connect failure is named before the exception. */
fun DesktopViewModel.Companion.describeConnectError(e: Throwable, host: String, port: Int, relayError: Throwable?): String =
    describeConnectError(relayError ?: e, host, port)

private fun EventTracker.clearHooks(profileId: String) {
    handlers.remove(profileId)
    eventTimes.remove(profileId)
    sessionEvents.remove(profileId)
}

/** Closes a tab's client, relay and SSH forward. */
private fun closeTabConnections(session: ProtocolType2) {
    val closeables: List<Any?> = when (session) {
        is VncConfig -> listOf(session.client, session.tunnelLease)
        is RdpConnectionState -> listOf(session.session, session.tunnelLease)
        is Spice -> listOf(session.session, session.tunnelRelay, session.tunnelLease)
        is RemoteSession -> listOf(session.session, session.tunnelRelay, session.tunnelLease)
        else -> emptyList()
    }
    for (c in closeables) {
        runCatching {
            when (c) {
                is Closeable -> c.close()
                is AutoCloseable -> c.close()
            }
        }
    }
}

/** Opens a connection to a profile's target through the tunnel the profile names. */
fun interface TunnelDialer {
    /** A socket to [host]:[port] through [profile]'s tunnel, or null when it names none. */
    fun dial(profile: ConnectionProfile, host: String?, port: Int, timeoutMs: Int): java.net.Socket?

    companion object {
        /** No tunnel engines: a profile naming a tunnel cannot be reached. */
        @JvmField
        val NONE = TunnelDialer { profile, _, _, _ ->
            if (profile.tunnelConfigId != null) error("Tunnel ${profile.tunnelConfigId} is not available")
            null
        }
    }
}

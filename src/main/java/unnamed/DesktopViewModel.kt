package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.Closeable
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.net.SocketFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import sh.haven.core.local.LocalSessionManager

/**
 * The remote-desktop tab's view model: its VNC, RDP and SPICE tabs ([sessions], one
 * [ProtocolType2] each, the selected one at [selectedIndex]). The connect coroutines open a tab's
 * session, over an SSH forward of [liveClientRegistry] when asked, and publish its state and
 * input hooks to [eventTracker] under the profile's id; [disconnectSession] closes it. A KVM
 * device's TLS certificate is pinned in [certPinStore].
 * (The first commit's other DesktopViewModel, for local desktops and their tab types, waits in
 * src/unbuilt.)
 */
class DesktopViewModel(
    @JvmField val context: Context,
    @JvmField val eventTracker: EventTracker,
    @JvmField val liveClientRegistry: LiveClientRegistry,
    @JvmField val profiles: ProfileRepository2,
    @JvmField val connectionLogRepository: ConnectionLogRepository,
    @JvmField val preferences: AppSettingsStore,
    @JvmField val certPinStore: CertPinStore,
    @JvmField val tunnelDialer: TunnelDialer = TunnelDialer.NONE,
    @JvmField val localSessionManager: LocalSessionManager? = null,
) : ViewModel() {

    /** The local PRoot sessions (the rootfs import goes through their ProotManager). */
    val localEnvironment: LocalSessionManager
        get() = checkNotNull(localSessionManager) { "No local sessions in this view model" }

    /** The open tabs; a new list is assigned on every change so collectors see it. */
    val sessions = MutableStateFlow<List<ProtocolType2>>(emptyList())
    val selectedIndex = MutableStateFlow(0)

    val selectedSessionIndex get() = selectedIndex
    val connectionRegistry get() = eventTracker
    val hostRepository get() = profiles
    val connectionRepository get() = profiles
    val connectionStore get() = profiles
    val connectionLog get() = connectionLogRepository
    val history get() = connectionLogRepository
    val settings get() = preferences
    val sessionManager get() = eventTracker
    val proxyResolver get() = ProfileSocksProxy
    val socketFactoryProvider get() = ProfileSocksProxy
    val tunnelManager = TunnelLeases(liveClientRegistry)
    val portForwardMonitor get() = tunnelManager
    val sshTunnelManager get() = tunnelManager
    val tunnelMonitor get() = tunnelManager
    val sessionRegistry get() = eventTracker
    val connectionHistory get() = connectionLogRepository
    val relayConfigStore get() = profiles
    val relayConnector get() = ProfileSocksProxy
    val fingerprintStore get() = certPinStore

    /** Opens (or brings to the front) a VNC tab for [host]:[port]. */
    fun connectVnc(
        host: String?,
        port: Int,
        password: String?,
        username: String? = null,
        profileId: String? = null,
        useSsh: Boolean = false,
        sshProfileId: String? = null,
        pixelFormat: String? = null,
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        VncConnectAction(this@DesktopViewModel, profileId, host, port, useSsh, sshProfileId, password, username, pixelFormat)()
    }

    /** Opens (or brings to the front) an RDP tab for [host]:[port]. */
    fun connectRdp(
        host: String,
        port: Int,
        username: String?,
        password: String?,
        domain: String?,
        profileId: String? = null,
        useSsh: Boolean = false,
        sshProfileId: String? = null,
        useNla: Boolean = true,
        colorDepth: Int = 32,
        keyboardLayout: String? = null,
        clipboard: Boolean = false,
        audioMode: String? = null,
        sharedFolderUri: String? = null,
        location: Boolean = false,
        camera: Boolean = false,
        microphone: Boolean = false,
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        // The coroutine takes these in RdpSession's order: username, password, domain, NLA, depth,
        // keyboard layout, clipboard, audio, folder, then the three device features.
        RdpConnectCoroutine(
            this@DesktopViewModel, profileId, host, port, username ?: "", useSsh, sshProfileId, keyboardLayout,
            clipboard, audioMode, sharedFolderUri, location, camera, microphone, password, domain, useNla, colorDepth,
        ).run()
    }

    /** Opens (or brings to the front) a SPICE tab for [host]:[port]. */
    fun connectSpice(
        host: String,
        port: Int,
        password: String?,
        profileId: String? = null,
        useSsh: Boolean = false,
        sshProfileId: String? = null,
        keyboardLayout: String? = null,
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        SpiceConnectCoroutine(this@DesktopViewModel, profileId, host, port, useSsh, sshProfileId, keyboardLayout, password)
            .invoke(this)
    }

    /** Opens (or brings to the front) a GL.iNet KVM tab for [host]:[port] (HTTPS API). */
    fun connectGlkvm(
        host: String,
        port: Int,
        username: String?,
        password: String?,
        profileId: String? = null,
        useSsh: Boolean = false,
        sshProfileId: String? = null,
        keyboardLayout: String? = null,
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        GlkvmConnector(this@DesktopViewModel, profileId, host, port, useSsh, sshProfileId, keyboardLayout, username, password)
            .connect(this)
    }

    /**
     * The tab of [profileId] if it has one, else the unsaved tab of [protocol] at [host]:[port]
     * (such a tab is labelled "host:port"); -1 when there is none.
     */
    fun indexOfSession(profileId: String?, port: Int, host: String?, protocol: String): Int {
        val list = sessions.value
        if (profileId != null) {
            val index = list.indexOfFirst { it.profileId == profileId }
            if (index >= 0) return index
        }
        return list.indexOfFirst {
            it.profileId == null && it.protocolName == protocol && it.label == "$host:$port"
        }
    }

    fun selectSession(index: Int) {
        if (index in sessions.value.indices) selectedIndex.value = index
    }

    fun updateSessionVisibility(index: Int) = selectSession(index)

    suspend fun resolveHostKey(profileId: String?) = getHostLabel(profileId)

    suspend fun resolveRemotePort(profileId: String?) = resolveHostIndex(profileId)

    suspend fun profileLabel(profileId: String?) = getHostLabel(profileId)

    suspend fun profileColor(profileId: String?) = resolveHostIndex(profileId)

    suspend fun resolveDisplayName(profileId: String?) = getHostLabel(profileId)

    suspend fun resolveSessionNumber(profileId: String?) = resolveHostIndex(profileId)

    suspend fun getHostLabel(profileId: String?): String? =
        if (profileId == null) null else profiles.findProfile(profileId)?.label

    suspend fun resolveHostIndex(profileId: String?): Int =
        if (profileId == null) 0 else profiles.findProfile(profileId)?.colorTag ?: 0

    /** The connected SSH client of profile [sshProfileId], which forwards a tab's port. */
    fun findSshSession(sshProfileId: String): SshSession? = liveClientRegistry.findSession(sshProfileId)

    fun resolveSshSession(sshProfileId: String) = findSshSession(sshProfileId)

    fun findFileSystem(sshProfileId: String) = findSshSession(sshProfileId)

    /** A direct connection to a saved profile marks it as just used. */
    suspend fun prepareDirectConnect(profileId: String, host: String?) {
        profiles.touchProfile(profileId)
    }

    suspend fun recordDirectHost(profileId: String, host: String?) = prepareDirectConnect(profileId, host)

    suspend fun recordConnection(profileId: String, host: String?) = prepareDirectConnect(profileId, host)

    suspend fun prepareDirectConnection(profileId: String, host: String?) = prepareDirectConnect(profileId, host)

    /** Logs [profileId]'s failed connect and drops the hooks an earlier tab of it left. */
    suspend fun onConnectionFailed(profileId: String?) {
        if (profileId == null) return
        connectionLogRepository.logEvent(profileId, ConnectionStatus2.FAILED)
        clearHooks(profileId)
    }

    /** The SSH forward under tab [sessionId] closed: its session is ended, the tab stays. */
    fun onTunnelClosed(sessionId: String) {
        val session = sessions.value.firstOrNull { it.id == sessionId } ?: return
        closeSession(session)
        (session.icon as? MutableStateFlow<Any?>)?.value = false
    }

    /** Text the server put on its clipboard goes to the device's clipboard. */
    fun copyToClipboard(sessionId: String, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(sessionId, text ?: ""))
    }

    /** Removes tab [sessionId] and closes its session and tunnel. */
    fun removeSession(sessionId: String) {
        val session = sessions.value.firstOrNull { it.id == sessionId } ?: return
        sessions.value = sessions.value.filter { it !== session }
        if (selectedIndex.value >= sessions.value.size) {
            selectedIndex.value = (sessions.value.size - 1).coerceAtLeast(0)
        }
        closeSession(session)
        session.profileId?.let {
            clearHooks(it)
            eventTracker.updateStatus(it, SessionStatus.DISCONNECTED)
        }
    }

    fun disconnectSession(sessionId: String) = removeSession(sessionId)

    fun clearSessionState(profileId: String?) {
        if (profileId != null) clearHooks(profileId)
    }

    fun clearPending(profileId: String?) = clearSessionState(profileId)

    fun releaseSession(profileId: String?) = clearSessionState(profileId)

    fun startRelay(socketFactory: SocketFactory, host: String, port: Int) = createTunnel(socketFactory, host, port)

    /**
     * A relay on a free loopback port whose connections [socketFactory] carries on to
     * [host]:[port]; the last connect failure is kept in the handle.
     */
    fun createTunnel(socketFactory: SocketFactory, host: String, port: Int): RelayHandle {
        val server = ServerSocket(0, 16, InetAddress.getByName("127.0.0.1"))
        val sockets: MutableSet<Closeable> = Collections.synchronizedSet(LinkedHashSet())
        val closed = AtomicBoolean(false)
        val failure = AtomicReference<Throwable?>(null)
        val accept = Thread(TunnelRelay(closed, server, sockets, socketFactory, host, port, failure, this), "tunnel-relay-accept")
        accept.isDaemon = true
        accept.start()
        return RelayHandle(server.localPort, failure) {
            closed.set(true)
            runCatching { server.close() }
            synchronized(sockets) { sockets.toList() }.forEach { runCatching { it.close() } }
        }
    }

    private fun clearHooks(profileId: String) {
        eventTracker.handlers.remove(profileId)
        eventTracker.eventTimes.remove(profileId)
        eventTracker.sessionEvents.remove(profileId)
    }

    private fun closeSession(session: ProtocolType2) {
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

    public override fun onCleared() {
        for (session in sessions.value) closeSession(session)
    }

    companion object {
        /** The message a failed tab shows; a relay's own connect failure is named before the exception. */
        fun describeConnectError(e: Throwable, host: String, port: Int, relayError: Throwable?): String =
            describeConnectError(relayError ?: e, host, port)
    }
}

/** Opens a connection to a profile's target through the tunnel the profile names. */
fun interface TunnelDialer {
    /** A socket to [host]:[port] through [profile]'s tunnel, or null when it names none. */
    fun dial(profile: ConnectionProfile, host: String?, port: Int, timeoutMs: Int): Socket?

    companion object {
        /** No tunnel engines: a profile naming a tunnel cannot be reached. */
        @JvmField
        val NONE = TunnelDialer { profile, _, _, _ ->
            if (profile.tunnelConfigId != null) error("Tunnel ${profile.tunnelConfigId} is not available")
            null
        }
    }
}

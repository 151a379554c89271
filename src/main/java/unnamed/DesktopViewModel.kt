package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.Closeable
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The remote-desktop tab's view model: its VNC, RDP and SPICE tabs ([sessions], one
 * [ProtocolType2] each, the selected one at [selectedIndex]). The connect coroutines open a tab's
 * session, over an SSH forward of [liveClientRegistry] when asked, and publish its state and
 * input hooks to [eventTracker] under the profile's id; [disconnectSession] closes it.
 * (The first commit's other DesktopViewModel, for local desktops and their tab types, waits in
 * src/unbuilt.)
 */
class DesktopViewModel(
    @JvmField val context: Context,
    @JvmField val eventTracker: EventTracker,
    @JvmField val liveClientRegistry: LiveClientRegistry,
    @JvmField val profiles: ProfileRepository2,
    @JvmField val connectionLogRepository: ConnectionLogRepository,
    @JvmField val tunnelDialer: TunnelDialer = TunnelDialer.NONE,
) : ViewModel() {

    /** The open tabs; a new list is assigned on every change so collectors see it. */
    val sessions = MutableStateFlow<List<ProtocolType2>>(emptyList())
    val selectedIndex = MutableStateFlow(0)

    val selectedSessionIndex get() = selectedIndex
    val connectionRegistry get() = eventTracker
    val hostRepository get() = profiles
    val portForwardMonitor get() = liveClientRegistry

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

    suspend fun getHostLabel(profileId: String?): String? =
        if (profileId == null) null else profiles.findProfile(profileId)?.label

    suspend fun resolveHostIndex(profileId: String?): Int =
        if (profileId == null) 0 else profiles.findProfile(profileId)?.colorTag ?: 0

    /** The connected SSH client of profile [sshProfileId], which forwards a tab's port. */
    fun findSshSession(sshProfileId: String): SshSession? = liveClientRegistry.findSession(sshProfileId)

    /** A direct connection to a saved profile marks it as just used. */
    suspend fun prepareDirectConnect(profileId: String, host: String?) {
        profiles.touchProfile(profileId)
    }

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

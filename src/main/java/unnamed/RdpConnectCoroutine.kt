/*
 * Opens an RDP desktop tab. If a tab for the same session is already connected, it is brought to
 * the front; a disconnected one is removed and replaced. Otherwise the code picks a route (an SSH
 * local forward, a SOCKS5 proxy from the saved profile, or a direct connection), builds and starts
 * an RdpSession whose callbacks feed per-tab state flows, and appends the resulting tab to the
 * model's sessions list. Hooks for state, input and close are stored in the event tracker under
 * sessionKey. On failure any tunnel is closed and an error tab is added and selected instead.
 */
package unnamed

import android.net.Uri
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import sh.haven.rdp.RdpAudioMode
import sh.haven.rdp.SocksProxyConfig
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.jvm.internal.Ref

/**
 * Constructor values passed by the caller; the nullable ones fall back to the saved profile where
 * run() looks them up, and the Boolean? flags are forced non-null with !!.
 */
internal class RdpConnectCoroutine(
    private val model: DesktopViewModel,
    private val sessionKey: String?,
    private val hostname: String,
    private val port: Int,
    private val domain: String,
    private val useSsh: Boolean,
    private val sshSessionKey: String?,
    private val gatewayUser: String?,
    private val smartSizing: Boolean?,
    private val driveName: String?,
    private val sharePath: String?,
    private val audioEnabled: Boolean?,
    private val driveEnabled: Boolean?,
    private val clipboardEnabled: Boolean?,
    private val password: String?,
    private val gateway: String?,
    private val ignoreCertificate: Boolean,
    private val timeout: Int,
) {

    /**
     * Runs the whole connect sequence once; returns after a tab (live or error) has been added, or
     * after selecting an already-connected tab.
     */
    suspend fun run() {
        val sessions = model.sessions
        val selectedIndex = model.selectedIndex
        val eventTracker = model.eventTracker
        val newTabIndex = model.indexOfSession(sessionKey, port, hostname, "RDP")
        if (newTabIndex >= 0) {
            val existing = sessions.value[newTabIndex]
            // A live tab for the same session is reused: it is made visible and selected, and no
            // second connection is opened.
            if (existing.isConnected.value) {
                model.updateSessionVisibility(newTabIndex)
                selectedIndex.value = newTabIndex
                return
            } else {
                // A stale, disconnected tab is dropped so the new tab below takes its place rather
                // than duplicating it.
                model.removeSession(existing.sessionId)
            }
        }
        // Without a profile label the tab is titled from the target, e.g. hostname "server" and
        // port 3389 give "server:3389".
        val label = model.profileLabel(sessionKey) ?: "$hostname:$port"
        val colorIndex = model.profileColor(sessionKey)
        val tabId = TabIds.newId()
        // Shared with the error handler so an SSH port forward can be closed later
        val tunnel = Ref.ObjectRef<TunnelHandle?>()
        try {
            var proxyArgs: SocksProxyConfig? = null
            val connectHost: String
            val connectPort: Int
            // Both the flag and an SSH key are needed; with useSsh true but no key, control falls
            // through to the direct or profile branches.
            if (useSsh && sshSessionKey != null) {
                val client = model.findFileSystem(sshSessionKey)
                    ?: error("SSH session not found")
                // Port 0 lets the forward choose a free local port; RDP then connects to that
                // returned port on loopback instead of the real host.
                val localPort = client.openForward("127.0.0.1", 0, hostname, port)
                Log.d(
                    "DesktopViewModel",
                    "RDP SSH tunnel: localhost:$localPort -> " +
                        LogRedactor.hostAndPort(hostname, port),
                )
                // The tunnel is registered, and kept for later closing, only when there is a
                // sessionKey; otherwise tunnel.element stays null.
                if (sessionKey != null) {
                    tunnel.element = model.tunnelManager.open(
                        sshSessionKey, sessionKey, localPort,
                        DesktopTabCallback(model, tabId, 4),
                    )
                }
                connectHost = "127.0.0.1"
                connectPort = localPort
            } else if (sessionKey == null) {
                connectHost = hostname
                connectPort = port
            } else {
                // Only saved profiles can supply a SOCKS5 proxy; the connect target stays the real
                // host, and the proxy carries the traffic there.
                val savedProfile = model.connectionRepository.getProfile(sessionKey)
                connectHost = hostname
                connectPort = port
                if (savedProfile != null) {
                    val address: InetSocketAddress? = model.proxyResolver.resolve(savedProfile)
                    if (address != null) {
                        // InetSocketAddress ports lie in 0..65535, so the conversion to UShort
                        // keeps the value.
                        proxyArgs = SocksProxyConfig(address.hostString, address.port.toUShort(), null)
                        Log.d(
                            "DesktopViewModel",
                            "RDP routed via SOCKS5 " + LogRedactor.host(address.hostString) + ":" +
                                address.port + " -> " + LogRedactor.hostAndPort(hostname, port),
                        )
                    }
                }
            }

            // Fresh flows per connection: the session callbacks write them and the tab state built
            // below reads them.
            val connectedFlow = MutableStateFlow(false)
            val frameFlow = MutableStateFlow<SessionData?>(null)
            val clipboardFlow = MutableStateFlow<SessionData?>(null)
            val portFlow = MutableStateFlow<SessionData?>(null)
            val statusFlow = MailScreensKt.wrapValue<Pair2<Int, Int>>(Pair2(0, 0))
            val outbox = MutableStateFlow<OutboxEntry?>(null)

            // The input queue exists only when the preference is on; otherwise null is passed to
            // the session.
            val queue = if (model.preferences.rdpInputQueue.first()) ConcurrentLinkedQueue<Any>()
            else null
            val desktopWidth = model.preferences.rdpDesktopWidth.first()
            val desktopHeight = model.preferences.rdpDesktopHeight.first()

            // Values not passed by the caller fall back to the saved profile
            val profile = if (sessionKey != null) model.connectionRepository.getProfile(sessionKey) else null
            val user = gatewayUser ?: profile?.gatewayUser
            val keyboardLayout = KeyboardLayouts.fromName(user)
            // A null here throws NullPointerException, which the generic catch turns into an error
            // tab; the same holds for the three flags below.
            val smartSizingValue = smartSizing!!
            // The AudioPreference parsed from driveName (or the profile's) is mapped by ordinal: 0
            // plays on the device, 1 on the server, 2 disables audio.
            val audioMode = when (AudioPreference.fromString(driveName ?: profile?.driveName).ordinal) {
                0 -> RdpAudioMode.PLAY_ON_DEVICE
                1 -> RdpAudioMode.PLAY_ON_SERVER
                2 -> RdpAudioMode.DISABLED
                else -> throw NoWhenBranchMatchedException()
            }

            var sharedUri = sharePath ?: profile?.sharePath
            // A blank path such as "  " counts as no shared folder.
            if (sharedUri != null && sharedUri.isBlank()) {
                sharedUri = null
            }
            val sharedFolder = if (sharedUri != null) {
                // A folder that cannot be opened is logged and skipped, so the connection still
                // proceeds without drive redirection.
                val result = runCatching {
                    RdpSharedFolder(
                        DocumentTreeFileSystem(model.context.applicationContext, Uri.parse(sharedUri)),
                    )
                }
                val failure = result.exceptionOrNull()
                if (failure != null) {
                    Log.w(
                        "DesktopViewModel",
                        "Could not open RDP shared folder for tab $tabId: ${failure.message}",
                    )
                }
                result.getOrNull()
            } else {
                null
            }

            val audio = audioEnabled!!
            val drive = driveEnabled!!
            val clipboard = clipboardEnabled!!
            val sessionId = "rdp-$tabId"
            // Callbacks exist only for enabled features; disabled ones get null alongside their
            // false flag.
            val audioCallback = if (audio) DesktopViewModelCallback(model, 16) else null
            val driveCallback = if (drive) DesktopViewModelCallback(model, 17) else null
            val clipboardCallback = if (clipboard) DesktopViewModelCallback(model, 18) else null

            val rdpArgs = RdpSession(
                sessionId, connectHost, connectPort,
                domain, password, gateway,
                desktopWidth, desktopHeight, ignoreCertificate, timeout,
                queue, proxyArgs, user, smartSizingValue, audioMode, sharedFolder,
                audio, audioCallback, drive, driveCallback, clipboard, clipboardCallback,
            )
            // These handlers connect session events to the flows; the error and disconnect
            // handlers also get the model and sessionKey so they can update tab state.
            rdpArgs.onFrame = FrameUpdater(frameFlow, 0)
            rdpArgs.onCursor = CursorUpdater(portFlow, 0)
            rdpArgs.onResize = ResizeUpdater(statusFlow, 0)
            rdpArgs.onClipboard = ClipboardHandler(tabId, smartSizingValue, outbox, 1)
            // The error handler receives the tunnel reference itself, so it can close an SSH
            // forward opened above.
            rdpArgs.onError = RdpErrorHandler(tabId, clipboardFlow, hostname, port, connectedFlow, model, sessionKey, tunnel)
            rdpArgs.onConnected = RdpConnectedHandler(connectedFlow, model, sessionKey, rdpArgs, 10)
            rdpArgs.onDisconnected = RdpDisconnectHandler(model, connectedFlow, sessionKey, tabId, rdpArgs, 9)

            // Only direct connections to a saved profile are recorded here
            if (!useSsh && proxyArgs == null && sessionKey != null) {
                model.recordConnection(sessionKey, connectHost)
            }

            // Status is set to CONNECTING before start(), so it is already in place if start()
            // throws and the catch sets ERROR.
            eventTracker.updateStatus(sessionKey, SessionStatus.CONNECTING)
            rdpArgs.start()
            // The tab state is built only after start() returns; tunnel.element is read here, so
            // it is null unless an SSH tunnel was registered.
            val state = RdpConnectionState(
                tabId, label, colorIndex, rdpArgs,
                connectedFlow, frameFlow, clipboardFlow, portFlow, statusFlow, outbox,
                tunnel.element, sessionKey, keyboardLayout, smartSizingValue,
                audio, drive, clipboard,
            )
            // A copied list is assigned back so collectors of sessions receive a new list value;
            // the new tab, being last, is then selected.
            val list = sessions.value.toMutableList()
            list.add(state)
            sessions.value = list
            selectedIndex.value = list.size - 1

            val stateHooks = DesktopStateHooks(
                "RDP",
                StateFlowCallback(frameFlow, 2),
                StateFlowCallback(portFlow, 3),
                StateFlowCallback(statusFlow, 4),
            )
            // Hooks are keyed by sessionKey, so unsaved connections register none.
            if (sessionKey != null) {
                eventTracker.stateHooks[sessionKey] = stateHooks
            }
            val inputHooks = DesktopInputHooks(
                "RDP",
                TabSizeCallback(statusFlow, state, 0),
                TabSizeAction(statusFlow, state, 10),
                RdpTabAction(state, 0),
                RdpTabAction(state, 1),
                SessionIntCallback(keyboardLayout, rdpArgs, 1),
                RdpTabCallback(state, 29),
            )
            if (sessionKey != null) {
                eventTracker.inputHooks[sessionKey] = inputHooks
            }
            val closeHook = DesktopTabCallback(model, tabId, 5)
            if (sessionKey != null) {
                eventTracker.closeHooks[sessionKey] = closeHook
            }
            return
        } catch (e: CancellationException) {
            tunnel.element?.close()
            throw e
        } catch (e: Exception) {
            Log.e("DesktopViewModel", "RDP connect failed", e)
            if (sessionKey != null) {
                // Failures are logged against the profile only when there is a sessionKey.
                model.connectionLog.record(sessionKey, ConnectionOutcome.FAILED, message = e.message)
            }
            tunnel.element?.close()
            model.clearSessionState(sessionKey)
            eventTracker.updateStatus(sessionKey, SessionStatus.ERROR)
            // The error tab holds a placeholder session with id "err" and a message from
            // ConnectErrors.describe, and it is appended and selected just like a live tab.
            val failed = RdpConnectionState(
                tabId, label, colorIndex,
                RdpSession("err", hostname, port, domain, password, gateway),
                MailScreensKt.wrapValue<String>(ConnectErrors.describe(e, hostname, port)),
                sessionKey,
            )
            val list = sessions.value.toMutableList()
            list.add(failed)
            sessions.value = list
            selectedIndex.value = list.size - 1
        }
    }
}

package unnamed

import android.content.Context
import android.util.Log
import com.jcraft.jsch.Proxy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import org.talrelix.terminal.TerminalEmulator
import org.talrelix.terminal.TerminalEmulatorFactory
import sh.haven.core.local.LocalSessionManager

/**
 * The Terminal tab's view model: its tabs ([sessionsFlow], one per session shown, and the
 * selected one, [currentIndex]), opening a local-shell tab for a profile ([addLocalTabForProfile],
 * run by [LocalTabOpener]) and the error and busy flags the tab shows. Under [withSessionLock] the
 * tabs follow the local sessions: a session waiting to connect gets a tab whose emulator takes
 * the shell's output (the shell started through [SessionCreator]) and is kept in the live tabs
 * store [terminalStates]; a removed session loses its tab. An SSH session of [sshManager] with a
 * shell attached gets its tab through [connectSession] (run by [TerminalTabAction]) and keeps it
 * while [sshManager] holds the session, until it is disconnected or failed. A saved SSH profile
 * opens in a tab of its own session
 * ([addSshTabForProfile], dialed through [connector]). A mosh session of [moshManager] or an Eternal
 * Terminal session of [etManager] that connected gets its tab and keeps it while its manager holds it; a
 * Reticulum session of [reticulumManager] the same, until its shell ends.
 */
class TerminalViewModel(
    @JvmField val context: Context,
    @JvmField val profileRepository: ProfileRepository2,
    @JvmField val localSessionManager: LocalSessionManager,
    @JvmField val guestManager: ProxyRegistry,
    @JvmField val terminalStates: TerminalSessionStore,
    @JvmField val sshManager: LiveClientRegistry,
    @JvmField val connector: KeyboardShortcuts,
    @JvmField val btSerialManager: BtSerialSessionManager,
    @JvmField val bleSerialManager: BleSessionManager,
    @JvmField val usbSerialManager: TerminalRegistry,
    private val uiBus: UiBus,
    @JvmField val settings: AppSettingsStore,
    @JvmField val moshManager: SessionManager2,
    @JvmField val etManager: ConnectionIdFactory,
    /** The Reticulum sessions (start binding 45): a connected one opens its tab here. */
    @JvmField val reticulumManager: ConnectionRegistry? = null,
    /** The stored sudo passwords behind the user's prompt (start binding 165): the key bar's Sudo asks it. */
    @JvmField val sudoUnlocker: SudoPasswordUnlocker? = null,
    /** The USB broker (start binding 75): a USB serial tab asks it for the device's permission first. */
    @JvmField val usbBroker: UsbConnection? = null,
) : ViewModel() {
    /** The open tabs, in the order they opened. */
    @JvmField
    val sessionsFlow = ValueStateFlow<List<CommandSession>>(emptyList())

    /** The index of the selected tab in [sessionsFlow]. */
    @JvmField
    val currentIndex = MutableStateFlow(0)

    /** The last error to show, or null. */
    @JvmField
    val errorMessageFlow = ValueStateFlow<String?>(null)

    /** Set while a tab is being opened. */
    @JvmField
    val fullscreenFlow = MutableStateFlow(false)

    /** The ids of the persistent sessions opened here. */
    @JvmField
    val pendingRemovals: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The SSH session whose info was last loaded ([buildSessionInfo]), or null. */
    @JvmField
    val scrollFlow = MutableStateFlow<SessionRecord?>(null)

    /** A notice for the user (not an error), or null. */
    @JvmField
    val userMessage = MutableStateFlow<String?>(null)

    /** The session picker a new SSH tab waits on, or null. */
    @JvmField
    val pendingSnippetFlow = ValueStateFlow<CommandEvent?>(null)

    /** The Terminal screen's pane layout: one pane, or two tabs split side by side ([focusPane]). */
    @JvmField
    val layoutState = MutableStateFlow<PaneLayout>(PaneLayout.Single)

    /** A short message the Terminal screen shows as a toast (then clears); the error and info messages pass through it. */
    @JvmField
    val toastMessage = MutableStateFlow<String?>(null)

    /** The open tabs ([sessionsFlow]), as the Terminal screen reads them. */
    @JvmField
    val sessions: ValueStateFlow<List<CommandSession>> = sessionsFlow

    /** The last error to show ([errorMessageFlow]), as the Terminal screen reads it. */
    val errorMessage: ValueStateFlow<String?> get() = errorMessageFlow

    /** The notice to show ([userMessage]), as the Terminal screen reads it. */
    val infoMessage: MutableStateFlow<String?> get() = userMessage

    /** The open tabs' names, in tab order: a tab being renamed may take none of the others'. */
    val sessionNames: StateFlow<List<String>> =
        sessionsFlow.map { tabs -> tabs.map { it.name } }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The width setting of East Asian ambiguous characters the screen's panes are drawn with. */
    val ambiwidthSetting: StateFlow<AmbiwidthSetting> =
        settings.ambiwidth.stateIn(viewModelScope, SharingStarted.Eagerly, AmbiwidthSetting.NARROW)

    /** Whether a pane opens with its compose (type-ahead) field shown: the default compose mode setting. */
    val composeEnabled: StateFlow<Boolean> =
        settings.defaultComposeMode.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The panes' default theme (the terminal theme setting); a tab's own theme wins over it. */
    val defaultTheme: StateFlow<TerminalTheme> =
        settings.terminalTheme.stateIn(viewModelScope, SharingStarted.Eagerly, TerminalTheme.SYSTEM)

    /** The panes' default opacity (the terminal opacity setting, 0..1); a tab's own opacity wins over it. */
    val defaultOpacity: StateFlow<Float> = settings.terminalOpacity.stateIn(viewModelScope, SharingStarted.Eagerly, 1.0f)

    /** Whether bold text is drawn in the bright colours (the bold-as-bright setting). */
    val boldAsBright: StateFlow<Boolean> = settings.boldAsBright.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Whether the panes take gestures (the terminal gestures setting). */
    val gesturesEnabled: StateFlow<Boolean> =
        settings.terminalGesturesEnabled.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /** The key bar's scale (the key bar scale setting). */
    val barScale: StateFlow<Float> = settings.keyBarScale.stateIn(viewModelScope, SharingStarted.Eagerly, 1.0f)

    private val ctrlLatch = MutableStateFlow(false)
    private val altLatch = MutableStateFlow(false)
    private val ctrlLock = MutableStateFlow(false)
    private val altLock = MutableStateFlow(false)

    /**
     * The key bar's Ctrl and Alt under the names the Terminal screen reads them by (the bar's active and
     * highlighted Ctrl and Alt): latched for the next key typed ([showArrowKeys] Ctrl, [showFunctionKeys] Alt)
     * or locked until tapped again ([showModifierKeys] Ctrl, [showNavigationKeys] Alt).
     */
    val showArrowKeys: StateFlow<Boolean> = ctrlLatch
    val showFunctionKeys: StateFlow<Boolean> = altLatch
    val showModifierKeys: StateFlow<Boolean> = ctrlLock
    val showNavigationKeys: StateFlow<Boolean> = altLock

    /** The key bar's Ctrl tapped: off, latched for the next key, locked, then off again. */
    fun toggleCtrl() = cycle(ctrlLatch, ctrlLock)

    /** The key bar's Alt tapped, as [toggleCtrl]. */
    fun toggleAlt() = cycle(altLatch, altLock)

    private fun cycle(latch: MutableStateFlow<Boolean>, lock: MutableStateFlow<Boolean>) {
        when {
            lock.value -> lock.value = false
            latch.value -> {
                latch.value = false
                lock.value = true
            }
            else -> latch.value = true
        }
    }

    /** A typed key has used the latched modifiers (the locked ones stay). */
    fun releaseModifiers() {
        ctrlLatch.value = false
        altLatch.value = false
    }

    private val sessionLock = Mutex()

    /** Whether the tabs' sessions are being recorded (the recording setting). */
    var recordingEnabled = false

    /** Each tab's answer to its inline images. */
    @JvmField
    val sessionPreferences = InlineImageGates()

    /** The tabs' inline-image gates ([sessionPreferences]), where each tab's pending image question waits. */
    val inlineImages: InlineImageGates get() = sessionPreferences

    init {
        // Requests on the UI bus (open a profile's tab, select a session's tab) reach the tabs.
        viewModelScope.launch { uiBus.events.collect(TerminalEventCollector(this@TerminalViewModel, 5)) }
        // The tabs follow the mosh and Eternal Terminal sessions: a connected one opens its tab, a removed one closes it.
        viewModelScope.launch { moshManager.sessionsFlow.collect(TerminalEventCollector(this@TerminalViewModel, 6)) }
        viewModelScope.launch { etManager.sessions.collect(TerminalEventCollector(this@TerminalViewModel, 7)) }
        // The tabs follow the SSH sessions too: a disconnected, failed or removed one closes its tab.
        viewModelScope.launch { sshManager.sessions.collect(TerminalEventCollector(this@TerminalViewModel, 4)) }
        reticulumManager?.let { viewModelScope.launch { it.sessions.collect(TerminalEventCollector(this@TerminalViewModel, 8)) } }
    }

    /** The application context the error texts come from. */
    val appContext: Context get() = context

    /** Where a tab's named session is looked up ([LiveClientRegistry.resolve]). */
    val sessionStore: LiveClientRegistry get() = sshManager

    /** The SSH sessions the tabs open on. */
    val generalConnectionManager: LiveClientRegistry get() = sshManager

    /** Where a freshly dialed tab's client comes from ([KeyboardShortcuts.acquire]). */
    val overflowClientPool: KeyboardShortcuts get() = connector

    /** The proxy or tunnel a profile is dialed through. */
    val clientFactory: TunnelResolver get() = connector.tunnelResolver

    /** Asks the user about a host key that is not trusted. */
    val connectionChecker: HostKeyPrompter get() = connector.hostKeyPrompter

    /**
     * Opens a Terminal tab on a new SSH session of the saved profile [profileId], titled [tabTitle]
     * (else the profile's label), made unique among the open tabs' names; failures go to
     * [errorMessageFlow].
     */
    suspend fun addSshTabForProfile(profileId: String, tabTitle: String? = null) {
        val profile = profileRepository.findProfile(profileId)
        if (profile == null) {
            errorMessageFlow.value = context.getString(R.string.error_ssh_connection, "Profile $profileId not found")
            return
        }
        val connection = try {
            connector.connectionFor(profile)
        } catch (e: Exception) {
            errorMessageFlow.value = context.getString(R.string.error_ssh_connection, e.message ?: e.javaClass.simpleName)
            return
        }
        val manager = AuthProfile.entries.firstOrNull { it.name == profile.sessionManager } ?: AuthProfile.NONE
        val name = uniqueSessionName(tabTitle ?: profile.label, sessionsFlow.value.map { it.name })
        openSshTab(null, profileId, connection, manager, name, false)
    }

    /**
     * Connects [client] over [connection], through [proxy] when given. The server's key is checked
     * before any credential is sent: [onHostKeyChanged] hears whether it differs from the stored
     * one, the user is asked about a key not trusted yet ([connectionChecker]), a refused key
     * throws [HostKeyRejectedException], and [onAuthenticated] runs once the key is trusted.
     * Returns the server's host key.
     */
    suspend fun connectClient(
        client: SshClient,
        connection: ConnectionUri,
        proxy: Proxy?,
        onAuthenticated: () -> Unit,
        onHostKeyChanged: (Boolean) -> Unit,
    ): KnownHostEntry? = client.connect(connection, proxy, emptyList(), { entry ->
        onHostKeyChanged(connectionChecker.verify(entry) is VerifyResult.KeyChanged)
        connectionChecker.check(entry)
        onAuthenticated()
    })

    /** The sessions [manager] keeps on the server behind [client] ([command] lists them). */
    fun runLoginCommand(client: SshClient, command: String, manager: AuthProfile, sessionId: String): List<String> {
        Log.d("TerminalViewModel", "Listing ${manager.name} sessions for $sessionId")
        return manager.listSessions(client)
    }

    /** Run once a new SSH tab's session of [profileId] is connected: the profile was used now. */
    suspend fun onSessionEvent(profileId: String) {
        profileRepository.touchProfile(profileId)
    }

    /** The SSH session [sessionId] as [sshManager] holds it, or null when it has none. */
    fun buildSessionInfo(sessionId: String): SessionRecord? = sshManager.sessions.value[sessionId]

    /**
     * Opens a tab on the SSH session [sessionId] and selects it. Its emulator is the one the SSH
     * emulator owner ([NotificationState]) attached to the session's shell and keeps in
     * [terminalStates] under the session's id; a session whose emulator is not there within
     * [ATTACH_TIMEOUT_MS] throws IllegalStateException.
     */
    suspend fun connectSession(sessionId: String) {
        val record = sshManager.sessions.value[sessionId] ?: throw IllegalStateException("Session $sessionId is not connected")
        // A connected session without a shell gets one; the shell, whoever opened it, is attached to its manager's session.
        if (record.shellChannel == null && record.state == ConnectionState9.CONNECTED) sshManager.enableShell(sessionId)
        val attach = if (record.attachment == "shell") null else record.manager.attachCommand(record.attachment)
        if (attach != null) sshManager.write(sessionId, attach + "\n")
        val attached = withTimeoutOrNull(ATTACH_TIMEOUT_MS) {
            terminalStates.sessions.first { (it as Map<*, *>).containsKey(sessionId) }
        }
        val emulator = terminalStates.getSession(sessionId)?.emulator
        if (attached == null || emulator == null) throw IllegalStateException("No terminal attached to session $sessionId")
        val profile = profileRepository.findProfile(record.profileId)
        // An unsaved (quick-connect) profile's tab is titled user@host, as its one-off profile's label is.
        val name = profile?.label ?: record.connection?.let { "${it.user}@${it.host}" } ?: record.profileId
        val tab = CommandSession(sessionId, sessionId, record.profileId, name, emulator, profile?.connectionType ?: "SSH", profile?.colorTag ?: 0)
        tab.profileKey = record.attachment
        sessionLock.withLock {
            sessionsFlow.value = sessionsFlow.value.filter { it.sessionId != sessionId } + tab
            currentIndex.value = sessionsFlow.value.size - 1
        }
    }

    /**
     * Opens a tab on the USB serial device of the profile [profileId] (its host, "vendorId:productId",
     * at its port's baud rate, else 115200; 8 data bits, 1 stop bit, no parity), its session named
     * [label] and opened on the tab by [SessionOpener] (kind 3), and selects it. Keys typed in the tab go
     * to the device and what the device sends shows in it; failures go to [errorMessageFlow].
     */
    suspend fun addUsbSerialTabForProfile(profileId: String, label: String, tabTitle: String? = null) {
        val profile = serialProfile(profileId) ?: return
        val params = SessionParams(if (profile.port > 0) profile.port else 115200, 8, 1, 0)
        val sessionId = usbSerialManager.startSession(profileId, label, profile.host, params)
        try {
            // The user is asked for the device first, as the first commit's USB serial connect does.
            val device = usbSerialManager.findDevice(profile.host)
            if (device != null && usbBroker?.requestPermission(device) == false) error("USB permission denied")
            usbSerialManager.connect(sessionId)
        } catch (e: Exception) {
            usbSerialManager.disconnect(sessionId)
            errorMessageFlow.value = serialError(e)
            return
        }
        var handle: ReadWriteHandle? = null
        val emulator = TerminalEmulatorFactory.create(onKeyboardInput = { bytes -> handle?.send?.invoke(bytes) })
        handle = SessionOpener(this, 3).invoke(sessionId, emulatorSink(emulator)) as ReadWriteHandle?
        if (handle == null) {
            usbSerialManager.disconnect(sessionId)
            return
        }
        openSerialTab(sessionId, profile, tabTitle ?: label, emulator)
    }

    /**
     * Opens a tab on the BLE serial device of the profile [profileId] (its host, the device's address),
     * its session named [label], and selects it. Keys typed in the tab go out through the GATT link,
     * its notifications reach the tab; failures go to [errorMessageFlow].
     */
    suspend fun addBleSerialTabForProfile(profileId: String, label: String, tabTitle: String? = null) {
        val profile = serialProfile(profileId) ?: return
        val sessionId = BleSessionManager.startSession(bleSerialManager, profileId, label, profile.host)
        try {
            bleSerialManager.connect(sessionId)
        } catch (e: Exception) {
            bleSerialManager.disconnect(sessionId)
            errorMessageFlow.value = serialError(e)
            return
        }
        val controller = bleSerialManager.sessionsState.value[sessionId]?.gatt ?: return
        lateinit var session: ClipboardSink2
        val emulator = TerminalEmulatorFactory.create(onKeyboardInput = { bytes -> session.sendInput(bytes) })
        session = ClipboardSink2(sessionId, controller, emulatorSink(emulator), ListenerWrapper(bleSerialManager, 14))
        val notifications = ResourceCallback(session, 0)
        // Notifications that came before the tab are handed to it first.
        synchronized(controller.pendingNotifications) {
            controller.onNotification = notifications
            controller.onWrite = ResourceCallback(session, 1)
            controller.connected = true
            while (controller.pendingNotifications.isNotEmpty()) notifications.invoke(controller.pendingNotifications.poll())
        }
        bleSerialManager.sessionsState.update { current ->
            val existing = current[sessionId] ?: return@update current
            current + (sessionId to BleConnection.`copy$default`(existing, null, null, null, session, 0xC8))
        }
        openSerialTab(sessionId, profile, tabTitle ?: label, emulator)
    }

    /**
     * Opens a tab on the Bluetooth serial (RFCOMM) device of the profile [profileId] (its host, the
     * device's address), its session named [label], and selects it. Keys typed in the tab go to the
     * socket and what the device sends reaches the tab; failures go to [errorMessageFlow].
     */
    suspend fun addBtSerialTabForProfile(profileId: String, label: String, tabTitle: String? = null) {
        val profile = serialProfile(profileId) ?: return
        val sessionId = BtSerialSessionManager.startSession(btSerialManager, profileId, label, profile.host)
        try {
            btSerialManager.connect(sessionId)
        } catch (e: Exception) {
            btSerialManager.disconnect(sessionId)
            errorMessageFlow.value = serialError(e)
            return
        }
        val socket = btSerialManager.sessionsState.value[sessionId]?.connection?.socket ?: return
        val emulator = TerminalEmulatorFactory.create(onKeyboardInput = { bytes ->
            runCatching { socket.outputStream.write(bytes); socket.outputStream.flush() }
                .onFailure { Log.d("TerminalViewModel", "BT serial write failed for $sessionId: ${it.message}") }
        })
        val reader = Thread({
            val buffer = ByteArray(4096)
            try {
                while (true) {
                    val read = socket.inputStream.read(buffer)
                    if (read < 0) break
                    if (read > 0) emulator.writeInput(buffer, 0, read)
                }
            } catch (e: Exception) {
                Log.d("TerminalViewModel", "BT serial read ended for $sessionId: ${e.message}")
            }
            btSerialManager.updateState(sessionId, SessionStatus.DISCONNECTED)
        }, "btserial-read-$sessionId").apply { isDaemon = true }
        btSerialManager.sessionsState.update { current ->
            val existing = current[sessionId] ?: return@update current
            current + (sessionId to existing.copy(channel = socket))
        }
        reader.start()
        openSerialTab(sessionId, profile, tabTitle ?: label, emulator)
    }

    private suspend fun serialProfile(profileId: String): ConnectionProfile? =
        profileRepository.findProfile(profileId).also {
            if (it == null) errorMessageFlow.value = serialError(IllegalStateException("Profile $profileId not found"))
        }

    private fun serialError(e: Exception) = "Serial connection failed: " + (e.message ?: e.javaClass.simpleName)

    /** Hands what a serial device sends to [emulator]. */
    private fun emulatorSink(emulator: TerminalEmulator) = object : TriFunction {
        override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
            emulator.writeInput(first as ByteArray, second as Int, third as Int)
            return Unit
        }
    }

    private suspend fun openSerialTab(sessionId: String, profile: ConnectionProfile, title: String, emulator: TerminalEmulator) {
        sessionLock.withLock {
            val tab = CommandSession(sessionId, sessionId, profile.id, uniqueSessionName(title, sessionsFlow.value.map { it.name }), emulator,
                profile.connectionType, profile.colorTag)
            terminalStates.addSession(tab.id, tab.emulator)
            sessionsFlow.value = sessionsFlow.value + tab
            currentIndex.value = sessionsFlow.value.size - 1
        }
    }

    /** Whether [sessionId] is a serial session one of the serial managers still holds. */
    private fun isSerialSession(sessionId: String) = usbSerialManager.sessions.value.containsKey(sessionId) ||
        bleSerialManager.sessionsState.value.containsKey(sessionId) || btSerialManager.sessionsState.value.containsKey(sessionId)

    /** Opens a local-shell tab for the profile [profileId] and selects it; a failure goes to [errorMessageFlow]. */
    suspend fun addLocalTabForProfile(
        profileId: String,
        tabTitle: String? = null,
        desktopEnv: String = "",
        persistent: Boolean = false,
    ) = LocalTabOpener(this, profileId, tabTitle, desktopEnv, persistent).run()

    /** Opens a local-shell tab for the profile [profileId] titled [title] ([addLocalTabForProfile]). */
    suspend fun startSession(profileId: String, title: String?) = addLocalTabForProfile(profileId, title)

    /**
     * Shows the profile [profileId]'s session, as the Connections tab asks after a connect or a tap on a
     * connected profile: a connected SSH session of the profile that has no tab yet opens in a new
     * shell tab ([TerminalTabAction] kind 2), unless the profile runs over mosh or ET (its SSH session
     * only started the server; the transport's tab is its tab); else the profile's last tab is selected.
     */
    suspend fun openProfileSession(profileId: String) {
        withSessionLock()
        val tabs = sessionsFlow.value
        val transport = (moshManager.sessionsFlow.value as Map<*, *>).values.any { (it as SessionState9).profileId == profileId } ||
            (etManager.sessions.value as Map<*, *>).values.any { (it as SessionState3).profileId == profileId }
        val untabbed = if (transport) null else sshManager.sessions.value.values.firstOrNull { record ->
            record.profileId == profileId && record.state == ConnectionState9.CONNECTED && tabs.none { it.sessionId == record.id }
        }
        if (untabbed != null) {
            TerminalTabAction(2, this, untabbed.id)()
            return
        }
        tabs.lastOrNull { it.profileId == profileId }?.let { selectSessionById(it.sessionId) }
    }

    /** Selects the tab at [index]; an index out of range selects nothing. */
    fun selectTab(index: Int) {
        if (index in sessionsFlow.value.indices) currentIndex.value = index
    }

    /** Selects the tab showing [sessionId]; an unknown id selects nothing. */
    fun selectSessionById(sessionId: String) {
        val index = sessionsFlow.value.indexOfFirst { it.sessionId == sessionId }
        if (index >= 0) selectTab(index)
    }

    /**
     * Gives the keys to the split's [side] pane: the split notes the side and that pane's tab becomes the
     * current one (the key bar drives it). Without a split nothing changes.
     */
    fun focusPane(side: SplitSide) {
        val split = layoutState.value as? SplitH ?: return
        val focused = SplitH.copy(split, null, null, side, 0f, 11)
        layoutState.value = focused
        val id = focused.focusedSessionId()
        val index = sessionsFlow.value.indexOfFirst { it.id == id }
        if (index >= 0) selectTab(index)
    }

    /**
     * Sets the split's left pane share of the width to [ratio], kept within 0.1-0.9 so that each pane
     * keeps some width (a row weight must stay above zero). Without a split nothing changes.
     */
    fun setSplitRatio(ratio: Float) {
        val split = layoutState.value as? SplitH ?: return
        layoutState.value = SplitH.copy(split, null, null, null, ratio.coerceIn(0.1f, 0.9f), 7)
    }

    /**
     * Shows the tab [tabId] beside the current tab (the options sheet's split items): the current tab in the
     * left pane with the keys, [tabId] in the right, half the width each. The current tab itself or an id no
     * tab has changes nothing.
     */
    fun splitWith(tabId: String) {
        val tabs = sessionsFlow.value
        val current = tabs.getOrNull(currentIndex.value) ?: return
        if (current.id == tabId || tabs.none { it.id == tabId }) return
        layoutState.value = SplitH(current.id, tabId, SplitSide.LEFT, 0.5f)
    }

    /** Back to one pane showing the current tab (the options sheet's item while the panes are split). */
    fun closeSplit() {
        layoutState.value = PaneLayout.Single
    }

    /**
     * Moves the tab at [from] to [to] (the options sheet's move up/down buttons); the current tab stays the
     * current one at its new place. An index out of range moves nothing.
     */
    fun moveTab(from: Int, to: Int) {
        var current: CommandSession? = null
        var moved: List<CommandSession>? = null
        sessionsFlow.update { tabs ->
            if (from !in tabs.indices || to !in tabs.indices || from == to) return@update tabs
            current = tabs.getOrNull(currentIndex.value)
            tabs.toMutableList().apply { add(to, removeAt(from)) }.also { moved = it }
        }
        val tabs = moved ?: return
        current?.let { currentIndex.value = tabs.indexOf(it) }
    }

    /** Brings the tabs in line with the local sessions, one caller at a time. */
    suspend fun withSessionLock() {
        sessionLock.withLock { syncLocalTabs() }
    }

    private fun syncLocalTabs() {
        val local = localSessionManager.sessions.value
        @Suppress("UNCHECKED_CAST") val mosh = moshManager.sessionsFlow.value as Map<String, SessionState9>
        @Suppress("UNCHECKED_CAST") val et = etManager.sessions.value as Map<String, SessionState3>
        // A Reticulum session whose shell ended (marked DISCONNECTED) is closed: its entry goes, and its tab with it.
        reticulumManager?.let { manager ->
            manager.sessions.value.values.filter { it.status == ConnectionState.DISCONNECTED }.forEach { manager.disconnect(it.sessionId) }
        }
        val reticulum = reticulumManager?.sessions?.value ?: emptyMap()
        val (tabs, gone) = sessionsFlow.value.partition { local.containsKey(it.sessionId) || sshManager.sessions.value[it.sessionId]?.terminated == false || isSerialSession(it.sessionId) ||
            mosh.containsKey(it.sessionId) || et.containsKey(it.sessionId) || reticulum.containsKey(it.sessionId) }.let { it.first.toMutableList() to it.second }
        // A closed session's tab leaves the live tabs store with its last screen.
        for (tab in gone) terminalStates.snapshotSession(tab.id, tab.name, null)
        for (session in local.values) {
            if (session.status != SessionStatus.CONNECTING || session.pty?.isRunning() == true) continue
            val tab = tabs.firstOrNull { it.sessionId == session.sessionId }
                ?: CommandSession(session.sessionId, session.sessionId, session.profileId, session.label,
                    TerminalEmulatorFactory.create(
                        onKeyboardInput = { bytes -> localSessionManager.sessions.value[session.sessionId]?.pty?.write(bytes) },
                        onResize = { size -> localSessionManager.sessions.value[session.sessionId]?.pty?.let { TerminalCallback2(it, 0).invoke(size) } },
                    ), "LOCAL").also {
                        tabs += it
                        terminalStates.addSession(it.id, it.emulator)
                    }
            val emulator = tab.emulator
            val sink = object : TriFunction {
                override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
                    emulator.writeInput(first as ByteArray, second as Int, third as Int)
                    return Unit
                }
            }
            SessionCreator(this, 0).invoke(session.sessionId, sink, false)
        }
        // A connected mosh or ET session without a tab gets one on its session (SessionOpener kinds 4 and 5).
        for (entry in mosh.values) {
            if (entry.status == ConnectionState7.CONNECTED && entry.moshSession == null && tabs.none { it.sessionId == entry.sessionId }) {
                openTransportTab(tabs, entry.sessionId, entry.profileId, entry.label, "MOSH", 4, null)
            }
        }
        for (entry in et.values) {
            if (entry.status == ConnectionState3.CONNECTED && entry.etSession == null && tabs.none { it.sessionId == entry.sessionId }) {
                openTransportTab(tabs, entry.sessionId, entry.profileId, entry.label, "ET", 5, entry.initialCommand)
            }
        }
        // A connected Reticulum session without a tab gets one: its kept and later output shows there, typed keys go to it.
        for (entry in reticulum.values) {
            val session = entry.reticulumSession ?: continue
            if (entry.status != ConnectionState.CONNECTED || tabs.any { it.sessionId == entry.sessionId }) continue
            val emulator = TerminalEmulatorFactory.create(onKeyboardInput = { bytes -> session.sendInput(bytes) })
            val tab = CommandSession(entry.sessionId, entry.sessionId, entry.profileId, entry.label, emulator, "RETICULUM")
            terminalStates.addSession(tab.id, emulator)
            tabs += tab
            (session.config.target as ByteSink).attach(object : TriFunction {
                override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
                    emulator.writeInput(first as ByteArray, second as Int, third as Int)
                    return Unit
                }
            })
        }
        sessionsFlow.value = tabs
        if (currentIndex.value >= tabs.size) currentIndex.value = maxOf(0, tabs.size - 1)
    }

    // ---- What the Terminal screen (TerminalScreenUtils.kt's TerminalScreen) reads and asks of it ----

    /** Where the screen's tab row was last scrolled to (px). */
    @JvmField
    val tabScroll = MutableStateFlow(0)

    /** A new session asked for from elsewhere: the screen answers it with its new-session action, then lowers it. */
    @JvmField
    val immersiveMode = MutableStateFlow(false)

    /** A question put to the user (an [InteractivePrompt]), or null. */
    @JvmField
    val pendingPrompt = MutableStateFlow<InteractivePrompt?>(null)

    /** The tabs' ids in the order the tab bar shows them. */
    val tabOrder: StateFlow<List<String>> =
        sessionsFlow.map { tabs -> tabs.map { it.id } }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** A security key question an operation waits on, or null. */
    @JvmField
    val keyPrompt = MutableStateFlow<KeyPrompt?>(null)

    /** A value asked to be edited (the edit dialog), or null. */
    @JvmField
    val editRequest = MutableStateFlow<EditRequest?>(null)

    /** A text shown in the info dialog, or null. */
    @JvmField
    val infoRequest = MutableStateFlow<InfoRequest?>(null)

    /** An options-sheet action waiting for the user's confirmation (the action dialog), or null. */
    @JvmField
    val pendingAction = MutableStateFlow<SessionAction?>(null)

    /** Whether the system shows the dark theme (the screen tells). */
    @JvmField
    val systemDark = MutableStateFlow(false)

    /** The id of the tab the screen shows with the keys, or null. */
    @JvmField
    val activePane = MutableStateFlow<String?>(null)

    /** The tab currently selected, or null. */
    private fun currentTab(): CommandSession? = sessionsFlow.value.getOrNull(currentIndex.value)

    /** Whether a local shell can run a desktop here: a PRoot guest is installed. */
    fun hasLocalShell(): Boolean = localSessionManager.prootManager.installedDistros.isNotEmpty()

    /**
     * The VNC port of the PRoot guest's desktop (the first one installed), started when it is not running
     * yet and waited for up to [DESKTOP_START_MS]; null when there is none or it did not start.
     */
    suspend fun startLocalDesktop(): Int? {
        val desktop = localSessionManager.prootManager.installedDesktops.firstOrNull() ?: return null
        val manager = localSessionManager.desktopManager
        manager.getVncPort(desktop)?.let { return it }
        manager.start(desktop)
        return withTimeoutOrNull(DESKTOP_START_MS) {
            var port: Int? = null
            while (port == null) {
                port = manager.getVncPort(desktop)
                if (port == null) kotlinx.coroutines.delay(100)
            }
            port
        }
    }

    /**
     * Closes the tab of [sessionId] and ends its session (a local shell, an SSH session, a serial
     * device, a mosh, Eternal Terminal or Reticulum session); the selection stays on a tab that is still there.
     */
    fun closeSession(sessionId: String) {
        sessionsFlow.update { tabs -> tabs.filter { it.sessionId != sessionId } }
        if (currentIndex.value >= sessionsFlow.value.size) currentIndex.value = maxOf(0, sessionsFlow.value.size - 1)
        when {
            localSessionManager.sessions.value.containsKey(sessionId) -> localSessionManager.removeSession(sessionId)
            sshManager.find(sessionId) != null -> sshManager.remove(sessionId)
            usbSerialManager.sessions.value.containsKey(sessionId) -> usbSerialManager.disconnect(sessionId)
            bleSerialManager.sessionsState.value.containsKey(sessionId) -> bleSerialManager.disconnect(sessionId)
            btSerialManager.sessionsState.value.containsKey(sessionId) -> btSerialManager.disconnect(sessionId)
            (moshManager.sessionsFlow.value as Map<*, *>).containsKey(sessionId) -> moshManager.disconnect(sessionId)
            (etManager.sessions.value as Map<*, *>).containsKey(sessionId) -> etManager.disconnect(sessionId)
            reticulumManager?.sessions?.value?.containsKey(sessionId) == true -> reticulumManager.disconnect(sessionId)
        }
    }

    /** The screen's profile argument: the tab of [profileId] selected when one is open. */
    fun openProfile(profileId: String) {
        val index = sessionsFlow.value.indexOfFirst { it.profileId == profileId }
        if (index >= 0) selectTab(index)
    }

    /** The screen's connection argument: the tab of the saved profile with that host (ssh://[user@]host[:port]) selected. */
    fun openUri(uri: String) {
        val parsed = android.net.Uri.parse(uri)
        val host = parsed.host ?: return
        viewModelScope.launch {
            val profile = profileRepository.loadAllProfiles().firstOrNull { it.host == host && (parsed.port < 0 || it.port == parsed.port) }
            if (profile == null) {
                errorMessageFlow.value = context.getString(R.string.error_ssh_connection, "No saved connection for $host")
            } else {
                openProfile(profile.id)
            }
        }
    }

    /** The screen's command argument: [command] typed into the current tab ([title] names what runs). */
    fun runCommand(command: String, title: String?) {
        val tab = currentTab() ?: return
        Log.d("TerminalViewModel", "Running ${title ?: command} in ${tab.name}")
        tab.sendBytes.invoke((command + "\n").toByteArray(Charsets.UTF_8))
    }

    /** A file picked on the device: copied into the app's imports and its path typed into the current tab. */
    fun importFile(uri: android.net.Uri) {
        val tab = currentTab() ?: return
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            val name = uri.lastPathSegment?.substringAfterLast('/')?.ifBlank { null } ?: "import"
            val target = java.io.File(java.io.File(context.filesDir, "imports").apply { mkdirs() }, name)
            val copied = runCatching {
                context.contentResolver.openInputStream(uri)!!.use { input -> target.outputStream().use { input.copyTo(it) } }
            }
            if (copied.isSuccess) {
                tab.sendBytes.invoke(target.absolutePath.toByteArray(Charsets.UTF_8))
            } else {
                errorMessageFlow.value = copied.exceptionOrNull()?.message
            }
        }
    }

    /** The current tab's screen text written to [uri] (a document the user picked). */
    fun saveTranscript(uri: android.net.Uri) {
        val tab = currentTab() ?: return
        val text = TerminalPaneParts.screenText(tab.emulator)
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            runCatching { context.contentResolver.openOutputStream(uri)!!.use { it.write(text.toByteArray(Charsets.UTF_8)) } }
                .onFailure { errorMessageFlow.value = it.message }
        }
    }

    /**
     * The key bar's Sudo on [session]: its profile's stored sudo password unlocked ([sudoUnlocker]) and typed into
     * the session as a line; with none stored the screen says so, and a declined unlock shows its reason.
     */
    fun fillSudoPassword(session: CommandSession) {
        val unlocker = sudoUnlocker ?: return
        viewModelScope.launch {
            val result = unlocker.unlock(session.profileId)
            when (result) {
                is UnlockedState -> session.sendBytes.invoke((result.password + "\n").toByteArray(Charsets.UTF_8))
                is NoPasswordStored -> userMessage.value = "No sudo password stored for " + result.profileLabel.ifEmpty { session.name }
                is DeclinedReason -> errorMessageFlow.value = result.reason
            }
        }
    }

    /** The prompt [prompt] answered with [answer] (null: cancelled); the prompt goes. */
    fun answerPrompt(prompt: InteractivePrompt?, answer: String?) {
        if (prompt == null) return
        if (pendingPrompt.value === prompt) pendingPrompt.value = null
        prompt.answer.complete(answer)
    }

    /** The current prompt answered with its primary (or secondary) extra answer, [answer] typed with it. */
    fun answerPromptExtra(primary: Boolean, answer: String?) {
        val prompt = pendingPrompt.value ?: return
        answerPrompt(prompt, (if (primary) prompt.details.primary else prompt.details.secondary) + (answer?.let { ":$it" } ?: ""))
    }

    /** The action [action] confirmed with the [input] typed and the [option] ticked: it runs, and the dialog goes. */
    fun confirmAction(action: SessionAction, input: String?, option: Boolean) {
        if (pendingAction.value === action) pendingAction.value = null
        Log.d("TerminalViewModel", "Action on ${action.session.name}: ${input.orEmpty()} (keep: $option)")
        action.produce()
    }

    /**
     * A remote session renamed from [oldName] to [newName] on the server behind the sessions labelled [label]:
     * the sessions attached to it follow, and so do their tabs' names.
     */
    fun renameHostAcrossSessions(label: String, oldName: String, newName: String) {
        val renamed = sshManager.sessions.value.values.filter { it.label == label && it.attachment == oldName }.map { it.id }.toSet()
        for (id in renamed) sshManager.reattach(id, newName)
        sessionsFlow.value.filter { it.sessionId in renamed || it.name == oldName }.forEach { it.name = newName }
        sessionsFlow.value.filter { it.sessionId in renamed }.forEach { it.profileKey = newName }
        sessionsFlow.value = sessionsFlow.value.toList()
    }

    // ---- The tab options sheet (SessionOptionsSheet) ----

    /** The live SSH sessions, as the tab options sheet finds a tab's session manager and its session there. */
    @JvmField
    val profiles: LiveClientRegistry = sshManager

    /** The sessions the session managers keep on the servers of the open SSH tabs, listed when the options sheet opens. */
    @JvmField
    val recentKeys = MutableStateFlow<List<String>>(emptyList())

    /** The saved SSH and local-shell profiles with no open tab, listed when the options sheet opens. */
    @JvmField
    val savedEntries = MutableStateFlow<List<SavedEntry>>(emptyList())

    /** Whether [sessionId] is one of the persistent sessions opened here ([pendingRemovals]). */
    fun isTracked(sessionId: String): Boolean = sessionId in pendingRemovals

    /** The options sheet opened: what it offers to open ([savedEntries], [recentKeys]) listed again. */
    fun loadSheetEntries() {
        viewModelScope.launch(Dispatchers.IO) {
            val tabs = sessionsFlow.value
            savedEntries.value = profileRepository.loadAllProfiles()
                .filter { (it.connectionType == "SSH" || it.connectionType == "LOCAL") && tabs.none { tab -> tab.profileId == it.id } }
                .map { SavedEntry(it.id, it.label, it.connectionType) }
            recentKeys.value = sshManager.sessions.value.values
                .filter { record -> record.manager != AuthProfile.NONE && tabs.any { it.sessionId == record.id } }
                .distinctBy { it.profileId }
                .flatMap { record -> runCatching { record.manager.listSessions(record.session) }.getOrDefault(emptyList()) }
                .distinct()
        }
    }

    /**
     * The options sheet's New tab: another tab of the current tab's profile ([openTab]); a mosh or ET tab's
     * connection carries one tab, which the error message says instead (the first commit's AddTabAction).
     */
    fun newTab() {
        val tab = currentTab() ?: return
        when (tab.type) {
            "MOSH" -> errorMessageFlow.compareAndSet(null, "Mosh supports one tab per connection. To open another session inside this tab, use Zellij (Ctrl-o then s) or tmux's prefix. For multiple tabs, switch the profile to SSH transport.")
            "ET" -> errorMessageFlow.compareAndSet(null, "Eternal Terminal supports one tab per connection. To open another session inside this tab, use Zellij (Ctrl-o then s) or tmux's prefix. For multiple tabs, switch the profile to SSH transport.")
            else -> openTab(tab.profileId, tab.type, null)
        }
    }

    /**
     * A new tab of the profile [profileId] of connection [type]: a local shell for a local profile, else an SSH
     * session whose shell attaches to the session manager's session [attach] (a new one, named after the profile,
     * when the profile runs a manager and none is given); failures go to [errorMessageFlow].
     */
    fun openTab(profileId: String, type: String, attach: String?) {
        viewModelScope.launch {
            if (type == "LOCAL") {
                addLocalTabForProfile(profileId)
                return@launch
            }
            val profile = profileRepository.findProfile(profileId)
            if (profile == null) {
                errorMessageFlow.value = context.getString(R.string.error_ssh_connection, "Profile $profileId not found")
                return@launch
            }
            val connection = try {
                connector.connectionFor(profile)
            } catch (e: Exception) {
                errorMessageFlow.value = context.getString(R.string.error_ssh_connection, e.message ?: e.javaClass.simpleName)
                return@launch
            }
            val manager = AuthProfile.entries.firstOrNull { it.name == profile.sessionManager } ?: AuthProfile.NONE
            val taken = sessionsFlow.value.mapNotNull { it.profileKey } + recentKeys.value
            val session = attach ?: if (manager == AuthProfile.NONE) null else uniqueSessionName(profile.label, taken)
            openSshTab(session, profileId, connection, manager, uniqueSessionName(profile.label, sessionsFlow.value.map { it.name }), false)
        }
    }

    /** The options sheet's Session info: the tab's connection and session shown in the info dialog ([infoRequest]). */
    fun showSessionInfo(tab: CommandSession) {
        val record = sshManager.find(tab.sessionId)
        infoRequest.value = InfoRequest(listOfNotNull(
            tab.name + " (" + tab.type + ")",
            record?.connection?.let { it.user + "@" + it.host + ":" + it.port },
            record?.state?.name,
            record?.attachment?.takeIf { record.manager != AuthProfile.NONE }?.let { record.manager.name.lowercase() + " session: " + it },
        ).joinToString("\n"))
    }

    /** The options sheet's End session on a persistent session: no longer kept, its tab and session closed. */
    fun endSession(sessionId: String) {
        pendingRemovals.remove(sessionId)
        closeSession(sessionId)
    }

    /**
     * The options sheet's Reconnect: the tab's session closed and a new tab of its profile opened on the same manager's session;
     * a mosh or ET tab's profile connects again through a connect request on the bus, as a Desktop tab's reconnect does, once
     * its manager's executor has ended the old session (which closes the profile's SSH connection).
     */
    fun reconnect(tab: CommandSession) {
        val attach = sshManager.find(tab.sessionId)?.attachment ?: tab.profileKey
        closeSession(tab.sessionId)
        when (tab.type) {
            "MOSH" -> moshManager.executor.execute { uiBus.post(ConnectProfileRequest(tab.profileId, attach)) }
            "ET" -> etManager.executor.execute { uiBus.post(ConnectProfileRequest(tab.profileId, attach)) }
            else -> openTab(tab.profileId, tab.type, attach)
        }
    }

    /** The edit dialog's Save: [value] handed to the request being edited, and the dialog goes. */
    fun saveEdit(value: String) {
        val request = editRequest.value ?: return
        editRequest.value = null
        request.onSave?.invoke(value)
    }

    /** The terminal gestures setting turned the other way (the key bar's gestures key). */
    fun toggleGestures() {
        viewModelScope.launch { settings.persistFlag("terminalGesturesEnabled", !gesturesEnabled.value) }
    }

    /**
     * Adds to [tabs] a tab on the mosh (kind 4) or ET (kind 5) session [sessionId] that [SessionOpener]
     * attaches to the tab's emulator, and starts the session: typed keys and the pane's size go to it.
     * Its first input is [command], sent once the shell's prompt shows.
     */
    private fun openTransportTab(tabs: MutableList<CommandSession>, sessionId: String, profileId: String, label: String, type: String,
                                 kind: Byte, command: String?) {
        var controls: SessionControls? = null
        val emulator = TerminalEmulatorFactory.create(
            onKeyboardInput = { bytes -> controls?.send?.invoke(bytes) },
            onResize = { size -> controls?.resize?.invoke(size.columns, size.rows) },
        )
        val commandSent = AtomicBoolean(command == null)
        val sink = object : TriFunction {
            override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
                val bytes = first as ByteArray
                emulator.writeInput(bytes, second as Int, third as Int)
                if (!commandSent.get()) {
                    val shown = String(bytes, second, third, Charsets.UTF_8).replace(ANSI_SEQUENCE, "").trim()
                    if (shown.isNotEmpty() && shown.last() in ">#\$%" && commandSent.compareAndSet(false, true)) {
                        controls?.send?.invoke((command + "\n").toByteArray(Charsets.UTF_8))
                    }
                }
                return Unit
            }
        }
        val opened = SessionOpener(this, kind).invoke(sessionId, sink) as SessionControls? ?: return
        controls = opened
        val tab = CommandSession(sessionId, sessionId, profileId, label, emulator, type)
        terminalStates.addSession(tab.id, emulator)
        tabs += tab
        opened.start.produce()
    }

    companion object {
        /** ANSI CSI sequences and OSC sequences ended by BEL, taken out of output looked at for a prompt. */
        private val ANSI_SEQUENCE = Regex("\u001b(?:\\[[^a-zA-Z]*[a-zA-Z]|][^\u0007]*\u0007)")

        /** How long [connectSession] waits for the session's emulator to be attached. */
        const val ATTACH_TIMEOUT_MS = 10_000L

        /** How long [startLocalDesktop] waits for the guest's desktop to take connections. */
        const val DESKTOP_START_MS = 30_000L

        /** [base], or the first of base-2, base-3, ... that is not among [taken]. */
        @JvmStatic
        fun uniqueSessionName(base: String, taken: Collection<String>): String {
            if (base !in taken) return base
            var n = 2
            while ("$base-$n" in taken) n++
            return "$base-$n"
        }
    }
}

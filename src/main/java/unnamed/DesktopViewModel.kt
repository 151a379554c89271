package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.util.Collections
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.net.SocketFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sh.haven.core.local.DesktopManager
import sh.haven.core.local.LocalSessionManager
import sh.haven.core.local.proot.PackageFamily
import sh.haven.core.local.proot.RootfsFormat

class DesktopViewModel(
    val liveClientRegistry: LiveClientRegistry,
    val sshSessionManager: SessionManager2,
    val connectionIdFactory: ConnectionIdFactory,
    val connectionLogRepository: ConnectionLogRepository,
    val database: DatabaseHolder,
    val profileRepository: ProfileRepository2,
    val tunnelResolver: TunnelResolver,
    val portKnocker: SuspendLauncher,
    val uiBus: UiBus,
    val localSessionManager: LocalSessionManager,
    val eventTracker: EventTracker,
    val stopState: Any?,
    val desktopSessionRepository: DesktopSessionRepository,
    val flow2: Any?,
    val stateMachine: StateMachine,
    val umlRecoveryManager: UmlRecoveryManager,
    val serviceState: ServiceState2,
    val desktopManager: DesktopManager,
    val certPinStore: CertPinStore,
    val context: Context,
    eventFlow: Any?,
) : ViewModel() {

    // Id of a tab that stays resumed even when it is not the selected one.
    @Volatile
    var lastHost: String? = null

    val eventState = eventFlow

    /** The local sessions' manager (its ProotManager and DesktopManager), as the desktop tab's actions reach it. */
    @JvmField
    val sessionManager: LocalSessionManager = localSessionManager

    /**
     * This scope is separate from viewModelScope, so work launched from onCleared still runs. With
     * SupervisorJob, one failing disconnect does not cancel the others.
     */
    val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Up to 4 emissions can be buffered for slow collectors before emit suspends. With no
     * collector they are lost.
     */
    val _messages = MutableSharedFlow<Any>(extraBufferCapacity = 4)
    val messages = _messages.asSharedFlow()

    val _pendingConnect = MutableStateFlow<Any?>(null)

    /**
     * runCatching covers only obtaining the flow. If that throws, an empty tunnel list is used.
     * Errors during collection are not caught here.
     */
    val tunnels = (runCatching { tunnelResolver.settings.store.observeTunnels() }.getOrNull() ?: flowOf(emptyList()))
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Eagerly started, these hold "" until the first stored value arrives.
     */
    val vncHostPref = database.vncHostPref.stateIn(viewModelScope, SharingStarted.Eagerly, "")
    val vncPortPref = database.vncPortPref.stateIn(viewModelScope, SharingStarted.Eagerly, "")
    val rdpHostPref = database.rdpHostPref.stateIn(viewModelScope, SharingStarted.Eagerly, "")
    val rdpPortPref = database.rdpPortPref.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val activeConnectionIds: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet<String>())

    init {
        viewModelScope.launch {
            // Ids whose session has gone from sshSessionManager are dropped. The set is synchronized
            // because it may be touched off the main thread.
            sshSessionManager.sessions.collect { sessions -> activeConnectionIds.retainAll(sessions.keys) }
        }
    }

    /**
     * WhileSubscribed(5_000) keeps the upstream alive for 5 seconds after the last collector, so a
     * quick resubscribe does not restart it.
     */
    val recentDesktops = database.recentDesktops.filterNotNull()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    val _sessionStatuses = MutableStateFlow<Map<*, *>>(emptyMap<Any, Any>())
    val sessionStatuses = _sessionStatuses.asStateFlow()

    val scaleMode = database.scaleModePref.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), "auto")
    val scaleFactor = database.scaleFactorPref.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 1.0f)

    val _guestStatuses = MutableStateFlow<Map<*, *>>(emptyMap<Any, Any>())
    val guestStatuses = _guestStatuses.asStateFlow()

    /**
     * Statuses and the active distro are combined only so that services are re-emitted when they
     * change. Their values are discarded.
     */
    val guestDesktops = combine(
        localSessionManager.guestServiceManager.services,
        localSessionManager.guestServiceManager.statuses,
        localSessionManager.prootManager.activeDistroIdFlow,
    ) { services, _, _ -> services.values.toList() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val _desktopStatuses = MutableStateFlow<Map<*, *>>(emptyMap<Any, Any>())
    val desktopStatuses = _desktopStatuses.asStateFlow()

    val importedManifest = localSessionManager.guestRecipeRepository.importedManifest

    val _connectError = MutableStateFlow<Any?>(null)
    val connectError = _connectError.asStateFlow()

    val _hostKeyPrompt = MutableStateFlow<Any?>(null)
    val hostKeyPrompt = _hostKeyPrompt.asStateFlow()

    val _isConnecting = MutableStateFlow(false)
    val isConnecting = _isConnecting.asStateFlow()

    init {
        viewModelScope.launch {
            desktopManager.sessions.collect { _desktopStatuses.value = it }
        }
    }

    val _navigationEvents = MutableSharedFlow<Any>(extraBufferCapacity = 4)
    val navigationEvents = _navigationEvents.asSharedFlow()

    val qemuInstances = stateMachine.instances

    val _qemuSnapshot = MutableStateFlow(stateMachine.currentInstances())
    val qemuSnapshot = _qemuSnapshot.asStateFlow()

    init {
        viewModelScope.launch {
            // The emitted value is ignored, and the snapshot is re-read from currentInstances on
            // every change.
            stateMachine.instances.collect { _qemuSnapshot.value = stateMachine.currentInstances() }
        }
    }

    val _instanceChooser = MutableStateFlow<InstanceChooser?>(null)
    val instanceChooser = _instanceChooser.asStateFlow()

    val _launchError = MutableStateFlow<Any?>(null)
    val launchError = _launchError.asStateFlow()

    val umlInstances = umlRecoveryManager.instances

    val _serviceEntries = MutableStateFlow<List<Any?>>(emptyList())
    val serviceEntries = _serviceEntries.asStateFlow()

    val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    val _showCreateVmDialog = MutableStateFlow(false)
    val showCreateVmDialog = _showCreateVmDialog.asStateFlow()

    val _createVmName = MutableStateFlow("")
    val createVmName = _createVmName.asStateFlow()

    val _createVmDiskPath = MutableStateFlow("")
    val createVmDiskPath = _createVmDiskPath.asStateFlow()

    val _createVmArch = MutableStateFlow(QemuArch.X86_64)
    val createVmArch = _createVmArch.asStateFlow()

    val _createVmVga = MutableStateFlow(VgaType.STD)
    val createVmVga = _createVmVga.asStateFlow()

    val _createVmHeadless = MutableStateFlow(false)
    val createVmHeadless = _createVmHeadless.asStateFlow()

    val _createVmUefi = MutableStateFlow(false)
    val createVmUefi = _createVmUefi.asStateFlow()

    val _installProgress = MutableStateFlow<Any?>(null)
    val installProgress = _installProgress.asStateFlow()

    val _rootfsImport = MutableStateFlow<Any?>(null)
    val rootfsImport = _rootfsImport.asStateFlow()

    val _rootfsImportState = MutableStateFlow(RootfsImportState())
    val rootfsImportState = _rootfsImportState.asStateFlow()

    val _isImporting = MutableStateFlow(false)
    val isImporting = _isImporting.asStateFlow()

    val _importError = MutableStateFlow<Any?>(null)
    val importError = _importError.asStateFlow()

    val _importUrl = MutableStateFlow("")
    val importUrl = _importUrl.asStateFlow()

    val _showRecipeDialog = MutableStateFlow(false)
    val showRecipeDialog = _showRecipeDialog.asStateFlow()

    val _recipeForm = MutableStateFlow(RecipeForm())
    val recipeForm = _recipeForm.asStateFlow()

    val _recipeBusy = MutableStateFlow(false)
    val recipeBusy = _recipeBusy.asStateFlow()

    val _recipeLog = MutableStateFlow<List<Any?>>(emptyList())
    val recipeLog = _recipeLog.asStateFlow()

    val _keyboardVisible = MutableStateFlow(false)
    val keyboardVisible = _keyboardVisible.asStateFlow()

    val _clipboardText = MutableStateFlow<Any?>(null)
    val clipboardText = _clipboardText.asStateFlow()

    val _screenshot = MutableStateFlow<Any?>(null)
    val screenshot = _screenshot.asStateFlow()

    /** The local desktops page's list as last reordered there (the page's move action replaces it whole). */
    @JvmField
    val listFlow = ValueStateFlow<List<*>>(emptyList<Any?>())

    /** The VNC setup form's draft of the desktop being set up (its port text seeded from the saved port). */
    @JvmField
    val setupDraftFlow = ValueStateFlow<DesktopSetupDraft?>(null)

    /** The desktop whose VNC setup form is open; null when none is. */
    @JvmField
    val editingEntryFlow = ValueStateFlow<DesktopEntry?>(null)

    /** The app-window editor's draft; null when the editor is closed. */
    @JvmField
    val appWindowDraftFlow = ValueStateFlow<AppWindowDraft?>(null)

    /** The app-window editor's draft as its save clears it (the same flow as [appWindowDraftFlow]). */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val pendingState = appWindowDraftFlow as ValueStateFlow<Any?>

    /**
     * The ids of the saved app windows being launched, the app packs and the guest service presets being
     * installed: the desktop page's lists (`PackListScreen`, `SettingsScreenContent3` variant 3) show a spinner
     * in place of their Launch or Install while one runs ([busyWith]).
     */
    val launchingAppIds = MutableStateFlow<Set<String>>(emptySet())
    val installingPackIds = MutableStateFlow<Set<String>>(emptySet())
    val installingPresetIds = MutableStateFlow<Set<String>>(emptySet())

    /** Runs [block] with [id] in [busy] (one of the sets above), taken out again when it ends. */
    suspend fun <T> busyWith(busy: MutableStateFlow<Set<String>>, id: String, block: suspend () -> T): T {
        busy.update { it + id }
        try {
            return block()
        } finally {
            busy.update { it - id }
        }
    }

    /** The recipe import's draft (its source, loading state, error and preview); null when no import is open. */
    @JvmField
    val importDraft = ValueStateFlow<RecipeImportDraft?>(null)

    /** [importDraft] under the name the recipe import's field edits (ProfileUpdateAction) read it by. */
    @JvmField
    val stateFlow = importDraft

    /** The local desktops page's Connect: starts [desktop] as its Start button does ([launchDesktop]). */
    fun startConnection(desktop: DesktopEntry) = launchDesktop(desktop)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            refreshServiceEntries()
        }
    }

    /** Local displays ("key:port") whose VNC tab has been opened; STOPPED removes an entry. */
    @JvmField
    val openedDisplays: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet<String>())

    init {
        // Requests posted on the UI bus (open a saved remote desktop, refresh, bring a tab to the front).
        viewModelScope.launch { uiBus.events.collect(StateSyncCollector(this@DesktopViewModel, 1)) }
    }

    /** A VNC tab to [host]:[port] (StateSyncCollector opens one for each running local display). */
    fun openTunnel(
        port: Int,
        host: String,
        password: String?,
        username: String?,
        sshSessionId: String?,
        profileId: String?,
        displayName: String,
        useSshTunnel: Boolean,
    ) = connectVnc(port, host, password, username, sshSessionId, profileId, displayName, useSshTunnel)

    /** Reads the service entries and the VM instances again. */
    fun refresh() {
        _qemuSnapshot.value = stateMachine.currentInstances()
        viewModelScope.launch(Dispatchers.IO) { refreshServiceEntries() }
    }

    val _tabs = MutableStateFlow<List<DesktopTab>>(emptyList())
    val tabs = _tabs.asStateFlow()

    val _selectedTabIndex = MutableStateFlow(0)
    val selectedTabIndex = _selectedTabIndex.asStateFlow()

    /**
     * This is null when the index is out of range, including when there are no tabs.
     */
    val selectedTab = combine(_tabs, _selectedTabIndex) { tabs, index -> tabs.getOrNull(index) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    val hasActiveTab = combine(_tabs, _selectedTabIndex) { tabs, index -> tabs.getOrNull(index) != null }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    /** The desktop screen's names for the tabs, the selected index and the selected tab (ResultsScreens collects them). */
    @JvmField
    val results: StateFlow<List<DesktopTab>> = tabs

    @JvmField
    val selectedIndex: MutableStateFlow<Int> = _selectedTabIndex

    @JvmField
    val currentItem: StateFlow<DesktopTab?> = selectedTab

    /** Whether a tab is selected: the desktop screen hands each change on to its host (its flag effect). */
    @JvmField
    val eventFlag: StateFlow<Boolean> = hasActiveTab

    val _timestamps = MutableStateFlow<Map<String, Long>>(emptyMap())

    /**
     * When each open tab was last selected (tab id to wall time); the desktop screen shows its overlay
     * button over a tab for 30 seconds from then. A closed tab's stamp goes with it.
     */
    @JvmField
    val timestamps: StateFlow<Map<String, Long>> = _timestamps.asStateFlow()

    private var lastStamped: String? = null

    init {
        viewModelScope.launch {
            combine(_tabs, _selectedTabIndex) { tabs, index -> tabs.map { it.id } to tabs.getOrNull(index)?.id }
                .collect { (ids, selectedId) ->
                    _timestamps.update { stamps ->
                        val kept = stamps.filterKeys { it in ids }
                        if (selectedId != null && selectedId != lastStamped) kept + (selectedId to System.currentTimeMillis()) else kept
                    }
                    lastStamped = selectedId
                }
        }
    }

    val inputQueue = InputQueue(viewModelScope)

    /** The interaction log under the name the screen's typed-text callback reads. */
    @JvmField
    val telemetry: EventTracker = eventTracker

    /**
     * The screen's ordered actions (text typed on a GL.iNet KVM tab): its [Helper.target] is the
     * channel they are posted to, each run in turn on [inputQueue].
     */
    @JvmField
    val actionQueue = Helper().also { queue ->
        val channel = ChannelFactory(Channel<() -> Unit>(Channel.UNLIMITED))
        queue.target = channel
        viewModelScope.launch(Dispatchers.IO) { for (action in channel) inputQueue.submit(action) }
    }

    val _orientation = MutableStateFlow(-1)
    val orientation = _orientation.asStateFlow()

    /** The desktop screen's name for the requested orientation (its rotate slot shows it). */
    @JvmField
    val screenMode: StateFlow<Int> = orientation

    val mirrorRegionFlow get() = localSessionManager.prootManager.mirrorRegionFlow

    val remapLowPortsFlow get() = localSessionManager.prootManager.remapLowPortsFlow

    val prootState get() = localSessionManager.prootManager.state

    val shareStorageWithGuestFlow get() = localSessionManager.prootManager.shareStorageWithGuestFlow

    val serviceStatus get() = serviceState.status

    val isDesktopSupported: Boolean get() = desktopManager.environment.isSupported()

    val desktopSessions get() = desktopManager.sessions

    val activeDistroIdFlow get() = localSessionManager.prootManager.activeDistroIdFlow

    val availableDistros get() = localSessionManager.prootManager.availableDistros

    val availableForeignDistros get() = localSessionManager.prootManager.availableForeignDistros

    val bindAndroidSystemFlow get() = localSessionManager.prootManager.bindAndroidSystemFlow

    val customBindsRev get() = localSessionManager.prootManager.customBindsRev

    val desktopState get() = localSessionManager.prootManager.desktopState

    val desktops get() = localSessionManager.desktopManager.desktops

    val dnsModeFlow get() = localSessionManager.prootManager.dnsModeFlow

    val dnsServersFlow get() = localSessionManager.prootManager.dnsServersFlow

    val guestUsernameFlow get() = localSessionManager.prootManager.guestUsernameFlow

    val installedDistros get() = localSessionManager.prootManager.installedDistros

    fun updatePointer(x: Int, y: Int) {
        when (val tab = selectedTab.value) {
            is VncTab -> tab.pointer.value = Pair(x, y)
            is RdpTab -> tab.pointer.value = Pair(x, y)
            is SpiceTab -> tab.pointer.value = Pair(x, y)
            is GlkvmTab -> tab.pointer.value = Pair(x, y)
            else -> {}
        }
    }

    /**
     * With no id and more than one instance, the chooser is shown and nothing starts. With zero or
     * one instance, start runs with a null id.
     */
    fun launchQemuInstance(instanceId: String? = null, autoConnect: Boolean = false) {
        if (instanceId == null) {
            val instances = stateMachine.listInstances()
            if (instances.size > 1) {
                _instanceChooser.value = InstanceChooser(instances, autoConnect, false)
                return
            }
        }
        _instanceChooser.value = null
        viewModelScope.launch { stateMachine.start(instanceId, autoConnect) }
    }

    fun launchUmlInstance(instanceId: String?, autoConnect: Boolean) {
        if (instanceId == null) {
            val instances = umlRecoveryManager.listInstances()
            if (instances.size > 1) {
                // The last flag marks the chooser as listing UML instances rather than QEMU ones.
                _instanceChooser.value = InstanceChooser(instances, autoConnect, true)
                return
            }
        }
        _instanceChooser.value = null
        viewModelScope.launch { umlRecoveryManager.start(instanceId, autoConnect) }
    }

    // Only the selected tab and the pinned one keep streaming; the rest are paused.
    fun updateSessionActivity(selectedIndex: Int) {
        // The pinned id is read once so the whole pass uses the same value. Tabs with no session
        // are skipped.
        val keepActiveId = lastHost
        _tabs.value.forEachIndexed { index, tab ->
            val session = tab.session
            if (session != null) {
                if (index != selectedIndex && tab.id != keepActiveId) {
                    session.pause()
                } else {
                    session.resume()
                }
            }
        }
    }

    fun sendKeyDown(keyCode: Int) {
        sendInput { it.keyDown(keyCode) }
    }

    fun refreshServiceEntries() {
        // A failing lookup shows an empty list.
        val entries = runCatching { serviceState.listEntries() }.getOrElse { emptyList() }
        _serviceEntries.value = entries
    }

    fun sendKeyUp(keyCode: Int) {
        sendInput { it.keyUp(keyCode) }
    }

    fun disconnectSession(sessionId: String?) {
        if (sessionId == null) {
            return
        }
        // The registry is told first. Closing the session happens on ioScope. A null id does
        // nothing.
        ioScope.launch { liveClientRegistry.disconnect(sessionId) }
        ioScope.launch { sshSessionManager.close(sessionId) }
    }

    /**
     * Returns 0 for a null id, a missing profile, or any lookup error.
     */
    suspend fun getProfilePort(profileId: String?): Int {
        if (profileId == null) {
            return 0
        }
        return try {
            profileRepository.getProfile(profileId)?.port ?: 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Returns null for a null id, a missing profile, or any lookup error.
     */
    suspend fun getProfileHost(profileId: String?): String? {
        if (profileId == null) {
            return null
        }
        return try {
            profileRepository.getProfile(profileId)?.host
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Profile-backed tabs are closed and reconnected through a connect request on the bus. A VNC
     * tab without a profile is rebuilt from its stored fields, which are read before closeTab
     * removes it. Any other tab, or a VNC tab with an empty host, is left untouched.
     */
    fun reconnectTab(tabId: String) {
        val tab = _tabs.value.firstOrNull { it.id == tabId } ?: return
        val profileId = when (tab) {
            is VncTab -> tab.profileId
            is RdpTab -> tab.profileId
            is SpiceTab -> tab.profileId
            is GlkvmTab -> tab.profileId
            else -> null
        }
        if (profileId != null) {
            closeTab(tabId)
            uiBus.post(ConnectProfileRequest(profileId, null))
            return
        }
        if (tab is VncTab) {
            val host = tab.originalHost
            if (host.isNotEmpty()) {
                val port = tab.originalPort
                val username = tab.username
                val password = tab.password
                val useSshTunnel = tab.useSshTunnel
                val sshSessionId = tab.sshSessionId
                val displayName = tab.displayName
                closeTab(tabId)
                connectVnc(port, host, password, username, sshSessionId, null, displayName, useSshTunnel)
            }
        }
    }

    /**
     * A missing profile or an unparsable knock spec skips the knock silently. The result is only
     * logged, and a failed knock does not stop the caller.
     */
    suspend fun runPortKnock(profileId: String, host: String) {
        val profile = profileRepository.getProfile(profileId) ?: return
        val plan = KnockSpecs.parse(profile.knockSequence, profile.knockProtocol).getOrNull() ?: return
        val result = portKnocker.knock(host, plan)
        val message = if (result.error == null) {
            "[knock] ${plan.describe()} -> ok in ${result.elapsedMs}ms"
        } else {
            "[knock] ${plan.describe()} -> failed after ${result.elapsedMs}ms: ${result.error?.message}"
        }
        Log.d("DesktopViewModel", message)
    }

    /**
     * The scroll is tracked even when sendInput drops it because the tab is view-only.
     */
    fun scrollDown() {
        val (x, y) = currentPointer()
        val profileId = selectedTab.value?.profileId
        eventTracker.track(profileId, "scroll", x, y, "down")
        sendInput { it.scrollDown() }
    }

    fun scrollUp() {
        val (x, y) = currentPointer()
        val profileId = selectedTab.value?.profileId
        eventTracker.track(profileId, "scroll", x, y, "up")
        sendInput { it.scrollUp() }
    }

    /**
     * Out-of-range indices are ignored.
     */
    fun selectTab(index: Int) {
        val tabs = _tabs.value
        if (index >= 0 && index < tabs.size) {
            updateSessionActivity(index)
            _selectedTabIndex.value = index
        }
    }

    fun click(x: Int, y: Int, button: Int) {
        updatePointer(x, y)
        // Button 2 is middle and 3 is right. Every other value is tracked as a plain click.
        val action = when (button) {
            2 -> "middle_click"
            3 -> "right_click"
            else -> "click"
        }
        val profileId = selectedTab.value?.profileId
        eventTracker.track(profileId, action, x, y)
        sendInput { it.click(x, y, button) }
    }

    // A high byte of 0xE0 marks an extended scancode.
    fun sendGlkvmKey(scancode: Int, down: Boolean) {
        val tab = selectedTab.value as? GlkvmTab ?: return
        val code = scancode and 0xff
        // 224 is 0xE0. For example, 0xE04B uses code 0x4B from the extended table, and 0x004B uses
        // the standard table. Codes with no entry are dropped, and only key-down presses are
        // tracked.
        val key = if ((scancode shr 8 and 0xff) == 224) {
            GlkvmScancodes.extended[code]
        } else {
            GlkvmScancodes.standard[code]
        }
        if (key != null) {
            if (down) {
                eventTracker.track(tab.profileId, "key", detail = key)
            }
            inputQueue.submit { tab.client.sendKey(key, down) }
        }
    }

    /**
     * Returns (null, null) when no tab is selected or the tab type has no pointer.
     */
    fun currentPointer(): Pair<Int?, Int?> {
        when (val tab = selectedTab.value) {
            is VncTab -> {
                val (x, y) = tab.pointer.value
                return Pair(x, y)
            }
            is RdpTab -> {
                val (x, y) = tab.pointer.value
                return Pair(x, y)
            }
            is SpiceTab -> {
                val (x, y) = tab.pointer.value
                return Pair(x, y)
            }
            is GlkvmTab -> {
                val (x, y) = tab.pointer.value
                return Pair(x, y)
            }
            else -> {}
        }
        return Pair(null, null)
    }

    fun movePointer(x: Int, y: Int) {
        updatePointer(x, y)
        val profileId = selectedTab.value?.profileId
        eventTracker.track(profileId, "move", x, y)
        sendInput { it.move(x, y) }
    }

    /**
     * Only VNC tabs can be view-only, and a null flag counts as false.
     */
    fun isViewOnly(): Boolean {
        val tab = selectedTab.value as? VncTab
        if (tab != null) {
            val viewOnly = tab.viewOnly
            if (viewOnly != null && viewOnly.value == true) {
                return true
            }
        }
        return false
    }

    fun sendRdpText(text: String) {
        val tab = selectedTab.value as? RdpTab ?: return
        // When the client is null, the queued action sends nothing.
        inputQueue.submit { tab.client?.sendText(text) }
    }

    fun connectRdp(
        host: String,
        port: Int,
        username: String,
        password: String?,
        domain: String?,
        useSshTunnel: Boolean,
        sshSessionId: String?,
        profileId: String?,
        ignoreCertificate: Boolean,
        colorDepth: Int,
        gatewayHost: String?,
        audioEnabled: Boolean?,
        gatewayUser: String?,
        gatewayPassword: String?,
        clipboardEnabled: Boolean?,
        drivesEnabled: Boolean?,
        microphoneEnabled: Boolean?,
    ) {
        // The repository takes these arguments in a different order from this method's parameters,
        // and they are passed by position, so a change to either list must keep the positions
        // matched.
        viewModelScope.launch(Dispatchers.IO) {
            RdpConnectCoroutine(this@DesktopViewModel,
                profileId, host, port, username, useSshTunnel, sshSessionId, gatewayHost, audioEnabled,
                gatewayUser, gatewayPassword, clipboardEnabled, drivesEnabled, microphoneEnabled,
                password, domain, ignoreCertificate, colorDepth,
            ).run()
        }
    }

    fun sendRdpKey(keyCode: Int, down: Boolean) {
        val tab = selectedTab.value as? RdpTab
        if (tab != null) {
            val client = tab.client
            if (client != null) {
                inputQueue.submit { client.sendKey(keyCode, down) }
            }
        }
    }

    fun connectVnc(
        port: Int,
        host: String,
        password: String?,
        username: String? = null,
        sshSessionId: String? = null,
        profileId: String? = null,
        displayName: String,
        useSshTunnel: Boolean = false,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The arguments are passed by position in the repository's order, not this method's
            // order, so reordering either list silently swaps values.
            VncConnectAction(this@DesktopViewModel,
                profileId, host, port, useSshTunnel, sshSessionId, password, username, displayName,
            )()
        }
    }

    fun sendSpiceKey(keyCode: Int, down: Boolean) {
        val tab = selectedTab.value as? SpiceTab
        if (tab != null) {
            val client = tab.client
            if (client != null) {
                inputQueue.submit { client.sendKey(keyCode, down) }
            }
        }
    }

    /**
     * Input is dropped in view-only mode or when there is no selected tab or session. The session
     * is captured now, so a later tab switch does not redirect actions already queued.
     */
    fun sendInput(action: (InputSession) -> Unit) {
        if (!isViewOnly()) {
            val tab = selectedTab.value
            if (tab != null) {
                val session = tab.session
                if (session != null) {
                    inputQueue.submit { action(session) }
                }
            }
        }
    }

    /**
     * At most one picker tab exists. An existing one is reselected, and a new one is appended and
     * selected.
     */
    fun openPickerTab() {
        val tabs = _tabs.value
        val index = tabs.indexOfFirst { it is PickerTab }
        if (index >= 0) {
            selectTab(index)
            return
        }
        val updated = ArrayList(tabs)
        updated.add(PickerTab())
        _tabs.value = updated
        _selectedTabIndex.value = updated.size - 1
    }

    fun sendVncKey(keysym: Int, down: Boolean) {
        if (!isViewOnly()) {
            val tab = selectedTab.value as? VncTab
            if (tab != null) {
                val client = tab.client
                if (client != null) {
                    inputQueue.submit { client.sendKey(keysym, down) }
                }
            }
        }
    }

    /**
     * Unknown ids are ignored. The index is only clamped to the new last tab: with 3 tabs and
     * index 2, closing any one leaves index 1. Closing a tab before the selected one leaves the
     * index unchanged, so the next tab becomes selected. If the list empties, the index is left as
     * is and selectedTab becomes null.
     */
    fun closeTab(tabId: String) {
        val tabs = _tabs.value.toMutableList()
        val index = tabs.indexOfFirst { it.id == tabId }
        if (index < 0) {
            return
        }
        val tab = tabs.removeAt(index)
        // The disconnect runs on ioScope, so the tab leaves the list without waiting for the
        // network.
        ioScope.launch { tab.session?.disconnect() }
        _tabs.value = tabs
        if (_selectedTabIndex.value >= tabs.size && tabs.isNotEmpty()) {
            _selectedTabIndex.value = tabs.size - 1
        }
        updateSessionActivity(_selectedTabIndex.value)
    }

    /** The selected VNC tab's view-only flag flipped (the desktop screen's top bar); other tabs have none. */
    fun toggleViewOnly() {
        val tab = selectedTab.value as? VncTab ?: return
        @Suppress("UNCHECKED_CAST")
        val viewOnly = tab.viewOnly as? MutableStateFlow<Any?> ?: return
        viewOnly.value = viewOnly.value != true
    }

    fun setKeyboardVisible(visible: Boolean) {
        _keyboardVisible.value = visible
    }

    /**
     * Cycles 0, 1, -1, then 0 again. Any other value resets to 0.
     */
    fun cycleOrientation() {
        _orientation.value = when (_orientation.value) {
            0 -> 1
            1 -> -1
            else -> 0
        }
    }

    // The names the first commit's desktop screen slots call (ProotActionLambda, MainActionRunner).

    /** A click of [button] (1 left, 2 middle, 3 right) at the frame point. */
    fun sendClick(x: Int, y: Int, button: Int) = click(x, y, button)

    fun sendMove(x: Int, y: Int) = movePointer(x, y)

    /** [steps] wheel steps up at the pointer. */
    fun sendWheelUp(steps: Int) = repeat(steps) { scrollUp() }

    /** A click of [button] where the pointer stands; nothing while the tab has no pointer yet. */
    fun sendPointerEvent(button: Int) {
        val (x, y) = currentPointer()
        if (x != null && y != null) {
            click(x, y, button)
        }
    }

    /** The secondary (right) button clicked where the pointer stands. */
    fun sendSecondaryPointerEvent() = sendPointerEvent(3)

    /** The tertiary (middle) button clicked where the pointer stands. */
    fun sendTertiaryPointerEvent() = sendPointerEvent(2)

    /** The screen's rotate button: the next orientation ([cycleOrientation]). */
    fun cycleRotation() = cycleOrientation()

    /**
     * A scancode pressed ([down] true) or released on the selected RDP tab, as a character typed through
     * its keyboard layout sends it ([ProotActionLambda] kind 8); a null [down] is a release.
     */
    fun sendUpButton(scancode: Int, down: Boolean?) = sendRdpKey(scancode, down == true)

    /** The same for the selected SPICE tab ([ProotActionLambda] kind 9). */
    fun sendDownButton(scancode: Int, down: Boolean?) = sendSpiceKey(scancode, down == true)

    /**
     * Save and apply are separate coroutines, so nothing orders apply after save.
     */
    fun applyRecipe(recipe: GuestRecipe) {
        viewModelScope.launch { localSessionManager.guestRecipeRepository.save(recipe) }
        viewModelScope.launch { localSessionManager.guestRecipeRepository.apply(recipe) }
    }

    @Throws(IOException::class)
    fun startTunnelRelay(socketFactory: SocketFactory, host: String, port: Int): RelayHandle {
        val serverSocket = ServerSocket(0, 16, InetAddress.getByName("127.0.0.1"))
        // The accept thread adds connections while shutdown closes them from another thread, so
        // the set is synchronized.
        val connections: MutableSet<Closeable> = Collections.synchronizedSet(LinkedHashSet<Closeable>())
        val closed = AtomicBoolean(false)
        val failure = AtomicReference<Throwable?>(null)
        val thread = Thread(
            RelayAcceptLoop(closed, serverSocket, connections, socketFactory, host, port, failure, this),
            "tunnel-relay-accept",
        )
        // As a daemon, the accept thread never keeps the process alive on its own.
        thread.isDaemon = true
        thread.start()
        // Callers connect to the returned local port. Any error from the accept loop is reported
        // through the failure reference, not thrown here.
        return RelayHandle(serverSocket.localPort, failure, RelayShutdown(closed, this, connections, thread, serverSocket))
    }

    fun resetRootfsImport() {
        _rootfsImport.value = null
        _rootfsImportState.value = RootfsImportState()
    }

    /**
     * Imports the rootfs tarball [uri] (a picked document named [name]) as a distro of [family]: the document is copied
     * to the cache, imported under an id made of its name, in the format its name ends with, through
     * [ImportRootfsContinuation], and the copy deleted; then the import's form is reset and an installed rootfs made
     * the active one ([refreshRootfsState]), or, where no rootfs of that id was installed, the import's error set.
     * [isImporting] holds while it runs.
     */
    fun importRootfsDocument(context: Context, uri: Uri, name: String, family: PackageFamily) {
        _isImporting.value = true
        _importError.value = null
        viewModelScope.launch(Dispatchers.IO) {
            val id = rootfsIdFor(name)
            val copy = File(context.cacheDir, "rootfs-import-$id")
            try {
                context.contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } }
                ImportRootfsContinuation(this@DesktopViewModel, id, name, family, copy.path, rootfsFormatFor(name), 0, "").run()
            } catch (e: IOException) {
                Log.w("DesktopViewModel", "Reading $uri failed", e)
            } finally {
                copy.delete()
            }
            if (id in localSessionManager.prootManager.installedDistros) {
                resetRootfsImport()
                refreshRootfsState()
            } else {
                _importError.value = "Couldn't import $name"
            }
            _isImporting.value = false
        }
    }

    /** [ch] typed on the selected GL.iNet KVM tab with its session's keyboard [layout] (none: the default map). */
    fun sendCharacter(layout: String?, ch: Char) = typeGlkvmChar(layout ?: "", ch)

    // Characters that need Shift are wrapped in a ShiftLeft press and release.
    fun typeGlkvmChar(layout: String, ch: Char) {
        val tab = selectedTab.value as? GlkvmTab ?: return
        val client = tab.client
        // Only "us", in any case, selects the US map. Every other layout string uses the default
        // map.
        val keymap = if (layout.equals("us", ignoreCase = true)) GlkvmKeymaps.usLayout else GlkvmKeymaps.defaultLayout
        val stroke = keymap[ch]
        val steps = if (stroke != null) {
            val shift = stroke.shift
            buildList<Pair<String, Boolean>> {
                if (shift) {
                    add(Pair("ShiftLeft", true))
                }
                add(Pair(stroke.code, false))
                if (shift) {
                    add(Pair("ShiftLeft", false))
                }
            }
        } else {
            null
        }
        eventTracker.track(tab.profileId, "text", detail = ch.toString())
        // Characters missing from the keymap are sent through typeChar without a key code. The
        // character is tracked either way.
        if (steps == null) {
            inputQueue.submit { client.typeChar(ch) }
            return
        }
        // Three steps means the stroke was wrapped in Shift. A plain stroke has one step.
        val shifted = steps.size == 3
        val key = steps.first { it.first != "ShiftLeft" }.first
        inputQueue.submit { client.tapKey(key, shifted) }
    }

    fun resetRecipeForm() {
        _showRecipeDialog.value = false
        _recipeForm.value = RecipeForm()
    }

    /** A desktop without a VNC server shows in a native display tab, which is not in the build. */
    fun addSession(): Unit =
        error("A desktop without a VNC server cannot be shown: no native display tab is in the build")

    fun startDesktop(desktop: LocalDesktop) {
        // The error is cleared in a coroutine, while start is called directly.
        viewModelScope.launch { _launchError.value = null }
        desktopManager.start(desktop)
    }

    fun resetCreateVmForm() {
        _showCreateVmDialog.value = false
        _createVmName.value = ""
        _createVmDiskPath.value = ""
        _createVmArch.value = QemuArch.X86_64
        _createVmVga.value = VgaType.STD
        _createVmHeadless.value = false
        _createVmUefi.value = false
    }

    fun stopDesktop(desktop: LocalDesktop) {
        desktopManager.stop(desktop)
    }

    fun findExistingTab(profileId: String?, port: Int, host: String, protocol: String): Int {
        val tabs = _tabs.value
        if (profileId != null) {
            val index = tabs.indexOfFirst { tab ->
                when (tab) {
                    is VncTab -> tab.profileId == profileId
                    is RdpTab -> tab.profileId == profileId
                    is SpiceTab -> tab.profileId == profileId
                    is GlkvmTab -> tab.profileId == profileId
                    else -> false
                }
            }
            if (index >= 0) {
                return index
            }
        }
        var index = 0
        for (tab in tabs) {
            val matches = if (protocol == "VNC" && tab is VncTab && tab.profileId == null) {
                tab.address == "$host:$port"
            } else if (protocol == "RDP" && tab is RdpTab && tab.profileId == null) {
                tab.address == "$host:$port"
            } else if (protocol == "SPICE" && tab is SpiceTab && tab.profileId == null) {
                tab.address == "$host:$port"
            } else if (protocol == "GLKVM" && tab is GlkvmTab && tab.profileId == null) {
                tab.address == "$host:$port"
            } else {
                false
            }
            if (matches) {
                return index
            }
            index++
        }
        return -1
    }

    /**
     * Sources are checked in order: the live registry, then sshSessionManager, then
     * connectionIdFactory. A sshSessionManager entry whose client is not an SshClient ends the search
     * with null.
     */
    fun findForwardingClient(sessionId: String): PortForwardingClient? {
        val live = liveClientRegistry.find(sessionId)
        if (live != null) {
            return live.client
        }
        val session = sshSessionManager.sessions.value[sessionId]
        if (session != null) {
            val client = session.client
            if (client != null) {
                return client as? SshClient
            }
        }
        val connection = (connectionIdFactory.sessions.value as Map<*, *>)[sessionId] as? SessionState3
        if (connection != null) {
            val client = connection.client
            if (client is SshClient) {
                return client
            }
        }
        return null
    }

    init {
        // An app window registered as a desktop session (launchCageApp's registerAppSession) is shown
        // as one: a VNC tab on its running window's port, once for each session.
        viewModelScope.launch {
            val shown = HashSet<String>()
            desktopSessionRepository.repository.registeredAppSessions.collect { sessions ->
                for (id in sessions.keys) {
                    val window = desktopManager.appWindows[id] ?: continue
                    if (shown.add(id)) connectVnc(window.port, "localhost", null, displayName = "BPP_24_TRUE")
                }
            }
        }
    }

    /**
     * viewModelScope is cancelled when the ViewModel is cleared, so disconnects run on ioScope
     * instead.
     */
    public override fun onCleared() {
        for (tab in _tabs.value) {
            ioScope.launch { tab.session?.disconnect() }
        }
    }

    companion object {

        /** A desktop action event's step: the tab whose id is [target] becomes the selected one. */
        @JvmStatic
        fun applyAction(viewModel: DesktopViewModel, target: String, mask: Int) {
            val index = viewModel._tabs.value.indexOfFirst { it.id == target }
            if (index >= 0) viewModel.selectTab(index)
        }

        @JvmStatic
        fun queryDisplayName(context: Context, uri: Uri): String? {
            val name = runCatching {
                context.contentResolver.query(uri, arrayOf("_display_name"), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndex("_display_name")
                        if (columnIndex >= 0) cursor.getString(columnIndex) else null
                    } else {
                        null
                    }
                }
            }.getOrNull()
            return name ?: uri.lastPathSegment
        }

        @JvmStatic
        fun describeGlkvmError(error: Throwable, host: String, port: Int, cause: Throwable?): String {
            val certificateError = generateSequence(error) { it.cause }
                .filterIsInstance<TlsCertificateChangedException>()
                .firstOrNull()
            if (certificateError != null) {
                return certificateError.message ?: "TLS certificate changed"
            }
            if (cause != null) {
                val message = cause.message ?: error.message
                return "GLKVM connection to $host:$port failed: $message"
            }
            val message = error.message
            if (message != null && message.contains("ValidatorError")) {
                val validatorMessage = error.message
                if (validatorMessage != null && validatorMessage.contains("passwd")) {
                    return "GLKVM rejected the web UI password (empty or unsupported characters) \u2014 edit the connection or re-enter the password. " +
                        error.message
                }
            }
            val loginMessage = error.message
            if (loginMessage != null && loginMessage.contains("login failed")) {
                return "GLKVM login failed (check web UI password). " + error.message
            }
            return "GLKVM connection to $host:$port failed: ${error.message}"
        }

        /** A distro id made of a tarball's [name]: lower case, its archive endings dropped, other characters than a-z, 0-9, '.', '_' and '-' as '-'. */
        @JvmStatic
        fun rootfsIdFor(name: String): String {
            val base = name.lowercase(Locale.ROOT).replace(Regex("(\\.tar)?(\\.(gz|xz|zst|zstd))?$|\\.t[gx]z$"), "")
            return base.replace(Regex("[^a-z0-9._-]"), "-").trimStart('.', '_', '-').ifEmpty { "rootfs" }
        }

        @JvmStatic
        fun rootfsFormatFor(url: String): RootfsFormat {
            val name = url.substringBefore('?').lowercase(Locale.ROOT)
            if (!name.endsWith(".tar.xz") && !name.endsWith(".txz")) {
                if (!name.endsWith(".tar.zst") && !name.endsWith(".tar.zstd")) {
                    if (name.endsWith(".tar")) {
                        return RootfsFormat.TAR
                    }
                    return RootfsFormat.TAR_GZ
                }
                return RootfsFormat.TAR_ZSTD
            }
            return RootfsFormat.TAR_XZ
        }
    }
}

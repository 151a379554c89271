/*
 * Exposes the app's stored settings to the settings screens as StateFlows and writes the screens'
 * changes back to the settings store. Most flows come from stateIn in viewModelScope and are
 * shared while subscribed with a 5000 ms grace; each shows its given default until the store's
 * first value. A few flows are shared eagerly. Setters launch a coroutine in viewModelScope that
 * persists a named flag, text or number, so writes return at once and are cancelled with the view
 * model. Construction starts a keystore refresh and KeystoreTask, and the MCP HTTPS rows load and
 * replace the TLS certificate through TlsCertificateManager, on the IO dispatcher.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.IOException
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor parameters without val (biometric, database, profileRepository, archiveOwner)
 * are read only by property initializers below, so they are not kept after construction; the rest
 * are properties.
 */
class SettingsViewModel(
    @JvmField val context: Context,
    private val preferences: AppSettingsStore,
    biometric: BiometricAuthenticator,
    private val keystoreRepository: KeystoreRepository,
    private val backupRepository: BackupRepository,
    database: AgentAuditEventDao,
    private val cloudStorage: ConsentManager,
    private val fileAccess: FileAccessRepository,
    profileRepository: ProfileRepository2,
    private val dispatcher: SshKeyRepository,
    archiveOwner: ArchiveOwner,
    private val backupScheduler: WorkContext,
    private val clock: UiBus,
    @JvmField val appInfo: FileLoader,
    private val sessionManager: McpDisabledToolsRepository,
    private val tlsCertificateManager: TlsCertificateManager
) : ViewModel() {

    companion object {
        /**
         * Splits the profiles: activeProfiles keeps those whose connectionType is in this set and
         * localProfiles keeps the rest. The match is exact and case-sensitive, so a profile typed
         * "ssh" lands in localProfiles.
         */
        val REMOTE_PROTOCOLS = setOf("SSH", "SMB", "RCLONE")

        /** The MCP server's HTTPS endpoint on loopback. */
        const val MCP_HTTPS_URL = "https://127.0.0.1:8750/mcp"
    }

    @JvmField val keystoreName = "SettingsKeystore"

    /**
     * Both status holders start at NONE; the public StateFlows and the ValueStateFlow wrappers
     * below are views over these same two objects, so a write through a wrapper reaches the
     * StateFlow readers.
     */
    private val _keystoreStatus = MutableStateFlow(KeystoreState.NONE)
    val keystoreStatus: StateFlow<KeystoreState> = _keystoreStatus.asStateFlow()

    private val _backupStatus = MutableStateFlow(KeystoreState.NONE)
    val backupStatus: StateFlow<KeystoreState> = _backupStatus.asStateFlow()

    /** The credential keystore's status, as KeystoreTask's probe and reset set it. */
    @JvmField
    val keystoreStatusFlow: ValueStateFlow<KeystoreStatus> = ValueStateFlow.over(_keystoreStatus)

    /** The ssh-key keystore's status, as KeystoreTask's probe and reset set it. */
    @JvmField
    val backupStatusFlow: ValueStateFlow<KeystoreStatus> = ValueStateFlow.over(_backupStatus)

    /** Where the app was installed from: it picks the update rows the Settings page shows (AppScreenLambda kind 2). */
    @JvmField
    val pendingRequests: StateFlow<ReleaseChannel> = MutableStateFlow(appInfo.installSource())

    /**
     * Eagerly: the store is collected from construction until viewModelScope ends, whether or not
     * anything subscribes, and reads give false until the store's first value arrives.
     */
    val autoSyncEnabled: StateFlow<Boolean> = preferences.autoSyncEnabled
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val fileLoaderState = appInfo.state

    /**
     * Starts false, so no update check counts as running when the view model is created.
     */
    private val _lockState = MutableStateFlow(false)
    val lockState: StateFlow<Boolean> = _lockState.asStateFlow()

    /** The lock flag itself, as the update check reads and sets it (true while a check runs). */
    @JvmField
    val lockStateFlow: ValueStateFlow<Boolean> = ValueStateFlow.over(_lockState)

    /**
     * Starts UNKNOWN; resetState returns it to UNKNOWN from every status except Loading and Error.
     */
    private val _permissionStatus = MutableStateFlow<PermissionStatus>(PermissionStatus.UNKNOWN)
    val permissionStatus: StateFlow<PermissionStatus> = _permissionStatus.asStateFlow()

    private val eventChannel = MutableSharedFlow<String>()

    /**
     * Init blocks and property initializers run in declaration order, and viewModelScope
     * dispatches on Main.immediate, so these launches can start running while properties declared
     * further down are not yet initialised. KeystoreTask is handed this view model.
     */
    init {
        viewModelScope.launch { keystoreRepository.refresh() }
        Coroutines.launch(viewModelScope, null, null, KeystoreTask(this, null, 0) as (Any?, Any?) -> Any?, 3)
    }

    val archives = archiveOwner.archives

    val archiveSummary = archiveOwner.summary

    /**
     * The pattern used by most flows below: collection of the store starts with the first
     * subscriber and stops 5000 ms after the last one leaves, so a quick resubscribe, as on a
     * configuration change, does not restart it. The StateFlow keeps its last value while stopped;
     * null shows only before the first value.
     */
    val vaultPath: StateFlow<String?> = preferences.vaultPath
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Sorted by natural String order, which puts capitals first: ["b", "A", "a"] becomes ["A",
     * "a", "b"].
     */
    val shortcuts: StateFlow<List<String>> = preferences.shortcuts
        .map { it.sorted() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val pinnedHosts: StateFlow<Set<String>> = preferences.pinnedHosts
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptySet())

    val mcpTools = sessionManager.tools

    val disabledTools: StateFlow<Set<String>> = sessionManager.disabledTools
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptySet())

    /**
     * Computed once at construction; a change in biometric availability while this view model
     * lives is not reflected here.
     */
    @JvmField
    val biometricAvailable: Boolean = biometric.checkAvailability(context) == BiometricStatus.AVAILABLE

    /**
     * Starts at None, so a screen that subscribes first sees no pending keystore event.
     */
    private val _keystoreEvents = MutableStateFlow<KeystoreEvent>(KeystoreEvent.None)
    val keystoreEvents: StateFlow<KeystoreEvent> = _keystoreEvents.asStateFlow()

    /**
     * Keeps only the remote profiles; localProfiles applies the opposite filter to the same
     * source.
     */
    private val activeProfiles: StateFlow<List<ConnectionProfile>> = profileRepository.observeProfiles()
        .map { list -> list.filter { it.connectionType in REMOTE_PROTOCOLS } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val backupUri: StateFlow<String?> = preferences.backupUri
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * The file name shown before the store's first value; it is not written to the store.
     */
    val backupFileName: StateFlow<String> = preferences.backupFileName
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "haven-backup.enc")

    val encryptionEnabled: StateFlow<Boolean> = preferences.encryptionEnabled
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val autoBackupEnabled: StateFlow<Boolean> = preferences.autoBackupEnabled
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * 1440 minutes is one day, the interval shown until the store's value arrives.
     */
    val backupIntervalMinutes: StateFlow<Int> = preferences.backupIntervalMinutes
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1440)

    /**
     * null both before the store's first value and whenever the store itself holds none.
     */
    val lastBackupTime: StateFlow<Long?> = preferences.lastBackupTime
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val backupOnWifiOnly: StateFlow<Boolean> = preferences.backupOnWifiOnly
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val verifyBackups: StateFlow<Boolean> = preferences.verifyBackups
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val soundEffects: StateFlow<Boolean> = preferences.soundEffects
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    val sshAgentEnabled: StateFlow<Boolean> = preferences.sshAgentEnabled
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    val showHiddenFiles: StateFlow<Boolean> = preferences.showHiddenFiles
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val telemetryEnabled: StateFlow<Boolean> = preferences.telemetryEnabled
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val compactView: StateFlow<Boolean> = preferences.compactView
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val crashReportsEnabled: StateFlow<Boolean> = preferences.crashReportsEnabled
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    val autoUpdate: StateFlow<Boolean> = preferences.autoUpdate
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val animationsEnabled: StateFlow<Boolean> = preferences.animationsEnabled
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    val startOnBoot: StateFlow<Boolean> = preferences.startOnBoot
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val alwaysOnTop: StateFlow<Boolean> = preferences.alwaysOnTop
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val keepScreenOn: StateFlow<Boolean> = preferences.keepScreenOn
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val followSymlinks: StateFlow<Boolean> = preferences.followSymlinks
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val skipHiddenEntries: StateFlow<Boolean> = preferences.skipHiddenEntries
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val hostAliases: StateFlow<Map<String, String>> = preferences.hostAliases
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    val syncDeletions: StateFlow<Boolean> = preferences.syncDeletions
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val useProxy: StateFlow<Boolean> = preferences.useProxy
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val proxyAuthentication: StateFlow<Boolean> = preferences.proxyAuthentication
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val retryOnFailure: StateFlow<Boolean> = preferences.retryOnFailure
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    val checksumEnabled: StateFlow<Boolean> = preferences.checksumEnabled
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val openInNewTab: StateFlow<Boolean> = preferences.openInNewTab
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val singleClickOpen: StateFlow<Boolean> = preferences.singleClickOpen
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val highContrast: StateFlow<Boolean> = preferences.highContrast
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Keeps every profile whose connectionType is not in REMOTE_PROTOCOLS, including any type the
     * set does not list.
     */
    val localProfiles: StateFlow<List<ConnectionProfile>> = profileRepository.observeProfiles()
        .map { list -> list.filter { it.connectionType !in REMOTE_PROTOCOLS } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val startupDirectory: StateFlow<String?> = preferences.startupDirectory
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val wrapText: StateFlow<Boolean> = preferences.wrapText
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val reduceMotion: StateFlow<Boolean> = preferences.reduceMotion
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val restoreSession: StateFlow<Boolean> = preferences.restoreSession
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val archiveProgress = archiveOwner.progress

    private val _sftpDirectory = MutableStateFlow<String?>(null)
    val sftpDirectory: StateFlow<String?> = _sftpDirectory.asStateFlow()

    val showLineNumbers: StateFlow<Boolean> = preferences.showLineNumbers
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val sortDescending: StateFlow<Boolean> = preferences.sortDescending
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val groupByType: StateFlow<Boolean> = preferences.groupByType
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val foldersFirst: StateFlow<Boolean> = preferences.foldersFirst
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    /**
     * combine emits only once both sources have produced a value; the result is true only when the
     * log is enabled and holds at least one event. Enabled with 0 events gives false, as does 5
     * events with the log disabled.
     */
    val showAuditLog: StateFlow<Boolean> = combine(
        database.observeCount(),
        preferences.auditLogEnabled
    ) { count, enabled -> enabled && count > 0 }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Default "DIRECT"; setConnectionMode writes this setting under the name "desktopInputMode".
     */
    val connectionMode: StateFlow<String> = preferences.connectionMode
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "DIRECT")

    /**
     * Stored names map back to the enum by exact name; an unknown or misspelled name such as "FOO"
     * falls back to RIGHT_CLICK. setDesktopLongPressAction writes this setting.
     */
    val rightClickAction: StateFlow<ClickAction> = preferences.rightClickAction
        .map { name -> ClickAction.entries.firstOrNull { it.name == name } ?: ClickAction.RIGHT_CLICK }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ClickAction.RIGHT_CLICK)

    /**
     * The same lookup as rightClickAction, but an unknown name falls back to MIDDLE_CLICK; written
     * by the two-finger tap picker.
     */
    val middleClickAction: StateFlow<ClickAction> = preferences.middleClickAction
        .map { name -> ClickAction.entries.firstOrNull { it.name == name } ?: ClickAction.MIDDLE_CLICK }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ClickAction.MIDDLE_CLICK)

    /**
     * The same lookup, falling back to NONE for an unknown name; written by the three-finger tap
     * picker.
     */
    val leftClickAction: StateFlow<ClickAction> = preferences.leftClickAction
        .map { name -> ClickAction.entries.firstOrNull { it.name == name } ?: ClickAction.NONE }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ClickAction.NONE)

    @JvmField
    val windowWidth: StateFlow<Int> = preferences.windowWidth
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1920)

    @JvmField
    val windowHeight: StateFlow<Int> = preferences.windowHeight
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1080)

    val keepAliveEnabled: StateFlow<Boolean> = preferences.keepAliveEnabled
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val showToolbar: StateFlow<Boolean> = preferences.showToolbar
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    val showStatusBar: StateFlow<Boolean> = preferences.showStatusBar
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    val compressionEnabled: StateFlow<Boolean> = preferences.compressionEnabled
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val autoSave: StateFlow<Boolean> = preferences.autoSave
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val strictHostKeyCheck: StateFlow<Boolean> = preferences.strictHostKeyCheck
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    val minimizeToTray: StateFlow<Boolean> = preferences.minimizeToTray
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Reads the store's flows directly rather than the StateFlows above, so it collects them
     * separately. True when any one holds: minimize on, always-on-top on, or a layout other than
     * DEFAULT; all three off with DEFAULT gives false.
     */
    val floatingModeActive: StateFlow<Boolean> = combine(
        preferences.minimizeToTray,
        preferences.alwaysOnTop,
        preferences.toolbarLayout
    ) { minimize, onTop, layout -> minimize || onTop || layout != ToolbarLayout.DEFAULT }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val preserveTimestamps: StateFlow<Boolean> = preferences.preserveTimestamps
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val showDotFiles: StateFlow<Boolean> = preferences.showDotFiles
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val hardwareAcceleration: StateFlow<Boolean> = preferences.hardwareAcceleration
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    val selectAllOnFocus: StateFlow<Boolean> = preferences.selectAllOnFocus
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val smoothScrolling: StateFlow<Boolean> = preferences.smoothScrolling
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    val previewThumbnails: StateFlow<Boolean> = preferences.previewThumbnails
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    init {
        // The resulting state flow is not kept; sharing still starts in viewModelScope.
        preferences.showFileSizes.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
    }

    /**
     * NARROW is shown until the store's value arrives.
     */
    val layoutWidth: StateFlow<LayoutWidth> = preferences.layoutWidth
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), LayoutWidth.NARROW)

    /**
     * 14 is the font size shown before the store's value; setFontSize stores under "fontSize".
     */
    val fontSize: StateFlow<Int> = preferences.fontSize
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 14)

    val gridSpacing: StateFlow<Int> = preferences.gridSpacing
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    /**
     * 1000 lines until the store's value arrives; setHistoryLength stores under "historyLength".
     */
    val historyLength: StateFlow<Int> = preferences.historyLength
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1000)

    val themeMode: StateFlow<ThemeMode> = preferences.themeMode
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ThemeMode.SYSTEM)

    val overlayStyle: StateFlow<OverlayStyle> = preferences.overlayStyle
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), OverlayStyle.NONE)

    val localeTag: StateFlow<String> = preferences.localeTag
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "AUTO")

    val lockTiming: StateFlow<LockTiming> = preferences.lockTiming
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), LockTiming.IMMEDIATE)

    val accentColor: StateFlow<String?> = preferences.accentColor
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val theme: StateFlow<AppTheme> = preferences.theme
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), AppTheme.HAVEN)

    /**
     * A factor, 1.0f meaning no zoom, until the store's value arrives.
     */
    val zoomLevel: StateFlow<Float> = preferences.zoomLevel
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1.0f)

    val dynamicColors: StateFlow<Boolean> = preferences.dynamicColors
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val trueBlack: StateFlow<Boolean> = preferences.trueBlack
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * The light and dark picks have separate defaults, LIGHT and the same default as theme.
     */
    val lightTheme: StateFlow<AppTheme> = preferences.lightTheme
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), AppTheme.LIGHT)

    val darkTheme: StateFlow<AppTheme> = preferences.darkTheme
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), AppTheme.HAVEN)

    val toolbarLayout: StateFlow<ToolbarLayout> = preferences.toolbarLayout
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ToolbarLayout.DEFAULT)

    /**
     * The default is derived from ToolbarLayout.DEFAULT, so before the store's first value it
     * agrees with toolbarLayout's default.
     */
    val toolbarLayoutConfig: StateFlow<String> = preferences.toolbarLayoutConfig
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ToolbarLayout.DEFAULT.toConfigString())

    val customKeys: StateFlow<List<String>> = preferences.customKeys
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val textAlignment: StateFlow<TextAlignment> = preferences.textAlignment
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TextAlignment.ALIGNED)

    val sidebarCollapsed: StateFlow<Boolean> = preferences.sidebarCollapsed
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val sidebarSide: StateFlow<Side> = preferences.sidebarSide
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), Side.LEFT)

    val tabPosition: StateFlow<TabSide> = preferences.tabPosition
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TabSide.LEFT)

    val overwritePolicy: StateFlow<OverwritePolicy> = preferences.overwritePolicy
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), OverwritePolicy.ASK)

    val previewMode: StateFlow<PreviewMode> = preferences.previewMode
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), PreviewMode.SHOW)

    /**
     * 0 columns until the store's value arrives; setGridColumns stores under "gridColumns".
     */
    val gridColumns: StateFlow<Int> = preferences.gridColumns
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    val iconScale: StateFlow<Float> = preferences.iconScale
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1.0f)

    val recentCommands: StateFlow<List<String>> = preferences.recentCommands
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val compressBackups: StateFlow<Boolean> = preferences.compressBackups
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val resumeTransfers: StateFlow<Boolean> = preferences.resumeTransfers
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    val crashRecoveryEnabled: StateFlow<Boolean> = preferences.crashRecoveryEnabled
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    val confirmOverwrite: StateFlow<Boolean> = preferences.confirmOverwrite
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val lockOnBackground: StateFlow<Boolean> = preferences.lockOnBackground
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val showNotifications: StateFlow<Boolean> = preferences.showNotifications
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    val vibrateOnKeyPress: StateFlow<Boolean> = preferences.vibrateOnKeyPress
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    val toolbarSize: StateFlow<Int> = preferences.toolbarSize
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    /**
     * This and the four flows below are shared eagerly, so their value is collected from
     * construction and stays current for code that reads it without subscribing.
     */
    val defaultShell: StateFlow<String> = preferences.defaultShell
        .stateIn(viewModelScope, SharingStarted.Eagerly, "/bin/sh -l")

    /**
     * A space-separated list of extensions without dots, used until the stored list arrives.
     */
    val mediaExtensions: StateFlow<String> = preferences.mediaExtensions
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            "mp3 flac ogg opus m4a aac wma wav aiff alac ape mka mp4 mkv avi mov wmv flv webm m4v ts mpg mpeg 3gp"
        )

    val customCommand: StateFlow<String> = preferences.customCommand
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * The locale used until the stored one arrives.
     */
    val terminalLocale: StateFlow<String> = preferences.terminalLocale
        .stateIn(viewModelScope, SharingStarted.Eagerly, "en_US.UTF-8")

    val autoReconnect: StateFlow<Boolean> = preferences.autoReconnect
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Loading and Error are kept so an operation in progress or a failure shown to the user is not
     * wiped; any other status, such as a finished result, returns to UNKNOWN.
     */
    fun resetState() {
        val value = _permissionStatus.value
        if (value !is PermissionStatus.Loading &&
            value !is PermissionStatus.Error) {
            _permissionStatus.value = PermissionStatus.UNKNOWN
        }
    }

    /**
     * The count is read on the IO dispatcher. 0 gives an empty string; otherwise the text starts
     * with a space so it can be appended to a sentence: 1 gives " (1 hardware-backed key not
     * included — it cannot leave the device)", 3 gives "keys" and "they cannot".
     */
    suspend fun describeHardwareKeys(): String {
        val keystoreCount = withContext(Dispatchers.IO) {
            keystoreRepository.countHardwareBackedKeys()
        }
        return if (keystoreCount == 0) "" else " (${keystoreCount} hardware-backed key${if (keystoreCount != 1) "s" else ""} not included \u2014 ${if (keystoreCount == 1) "it cannot" else "they cannot"} leave the device)"
    }

    /**
     * The lookup runs on the IO dispatcher; a success yields its path and a failure yields null,
     * so callers cannot tell why a URI failed.
     */
    suspend fun readFromUri(uri: Uri): String? {
        val path = withContext(Dispatchers.IO) { fileAccess.describe(uri) }
        return when (path) {
            is InstallSuccess -> path.path
            is InstallFailure -> null
        }
    }

    // The settings that the built settings sections show and set, with their setters.

    val connectionLoggingEnabled: StateFlow<Boolean> = preferences.connectionLoggingEnabled
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    /**
     * The flow reads the store's verboseLogging setting, and setVerboseLoggingEnabled stores under
     * the same name.
     */
    val verboseLoggingEnabled: StateFlow<Boolean> = preferences.verboseLogging
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val rdpProgressiveUpgrade: StateFlow<Boolean> = preferences.rdpProgressiveUpgrade
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val rdpAvcEnabled: StateFlow<Boolean> = preferences.rdpAvcEnabled
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val showDesktopsCard: StateFlow<Boolean> = preferences.showDesktopsCard
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    val showLinuxVmCard: StateFlow<Boolean> = preferences.showLinuxVmCard
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    @JvmField
    val usbGuestExposureEnabled: StateFlow<Boolean> = preferences.usbGuestExposureEnabled
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    @JvmField
    val gpsGuestExposureEnabled: StateFlow<Boolean> = preferences.gpsGuestExposureEnabled
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    @JvmField
    val notifyGuestExposureEnabled: StateFlow<Boolean> = preferences.notifyGuestExposureEnabled
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * One of the few flows here that starts true before the store's first value.
     */
    @JvmField
    val tailscaleDiscoveryEnabled: StateFlow<Boolean> = preferences.tailscaleDiscoveryEnabled
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    @JvmField
    val audioBridgeEnabled: StateFlow<Boolean> = preferences.audioBridgeEnabled
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Each setter passes its name verbatim to store, and the flow reading that setting sees the
     * change only if the store keeps it under that same name.
     */
    fun setShowDesktopsCard(enabled: Boolean) = store("showDesktopsCard", enabled)
    fun setShowLinuxVmCard(enabled: Boolean) = store("showLinuxVmCard", enabled)
    fun setUsbGuestExposureEnabled(enabled: Boolean) = store("usbGuestExposureEnabled", enabled)
    fun setGpsGuestExposureEnabled(enabled: Boolean) = store("gpsGuestExposureEnabled", enabled)
    fun setNotifyGuestExposureEnabled(enabled: Boolean) = store("notifyGuestExposureEnabled", enabled)
    fun setTailscaleDiscoveryEnabled(enabled: Boolean) = store("tailscaleDiscoveryEnabled", enabled)
    fun setAudioBridgeEnabled(enabled: Boolean) = store("audioBridgeEnabled", enabled)

    /** The settings store and the prompt that BiometricLockToggle reads and asks. */
    val settings: AppSettingsStore get() = preferences
    /**
     * Kept from the biometric constructor parameter so BiometricLockToggle can ask for
     * authentication.
     */
    val authenticator: BiometricAuthenticator = biometric

    /** Whether the biometric app lock is on (the security section's switch shows it). */
    val biometricEnabled: StateFlow<Boolean> = state(preferences.appLockEnabled, false)

    /** The biometric lock switch: turning the lock off asks for authentication first. */
    fun setBiometricEnabled(enabled: Boolean) {
        // The toggle runs in viewModelScope, so a prompt still open when the view model is cleared
        // is cancelled with it.
        viewModelScope.launch { BiometricLockToggle(enabled, this@SettingsViewModel).run() }
    }

    /** The settings screens' other switches: each state follows its stored setting, each setter stores it. */
    val screenSecurity: StateFlow<Boolean> = state(preferences.firstToggle.setting(), false)
    val excludeFromRecents: StateFlow<Boolean> = state(preferences.secondToggle.setting(), false)
    val rootFilesEnabled: StateFlow<Boolean> = state(preferences.rootFilesEnabled, false)
    val agentAllowFileRead: StateFlow<Boolean> = state(preferences.agentAllowFileRead, false)
    val agentAllowTerminalInputQueue: StateFlow<Boolean> = state(preferences.agentAllowTerminalInputQueue, false)
    val autoShowKeyboardInTerminal: StateFlow<Boolean> = state(preferences.autoShowKeyboardInTerminal, false)
    val bandwidthAutoSuggest: StateFlow<Boolean> = state(preferences.bandwidthAutoSuggest, false)
    val defaultComposeMode: StateFlow<Boolean> = state(preferences.defaultComposeMode, false)
    val gpuUseVenus: StateFlow<Boolean> = state(preferences.gpuUseVenus, false)
    val interceptCtrlShiftV: StateFlow<Boolean> = state(preferences.interceptCtrlShiftV, false)
    val mcpAgentEndpointEnabled: StateFlow<Boolean> = state(preferences.mcpAgentEndpointEnabled, false)
    val mcpHttpsEnabled: StateFlow<Boolean> = state(preferences.mcpHttpsEnabled, false)
    val mcpLanBindEnabled: StateFlow<Boolean> = state(preferences.mcpLanBindEnabled, false)
    val mcpWireguardEnabled: StateFlow<Boolean> = state(preferences.mcpWireguardEnabled, false)
    val remoteClipboardToLocalEnabled: StateFlow<Boolean> = state(preferences.remoteClipboardToLocalEnabled, false)
    val requireAgentConsentForWrites: StateFlow<Boolean> = state(preferences.requireAgentConsentForWrites, false)
    /**
     * The only switch in this group that starts true before the store's first value.
     */
    val sudoPromptDetectionEnabled: StateFlow<Boolean> = state(preferences.sudoPromptDetectionEnabled, true)
    val terminalApplySchemePalette: StateFlow<Boolean> = state(preferences.terminalApplySchemePalette, false)
    val terminalAutoSwitchScheme: StateFlow<Boolean> = state(preferences.terminalAutoSwitchScheme, false)
    val trustLoopbackMcpClients: StateFlow<Boolean> = state(preferences.trustLoopbackMcpClients, false)

    /**
     * The near carrier's status (the profile whose session carries the MCP server, as the MCP tunnel
     * tells the server's tool registry), read from the app's MCP server; empty where there is none.
     */
    val mcpNearCarrier: StateFlow<NearCarrierStatus> by lazy {
        ((context.applicationContext as? sh.haven.app.HavenApp)?.getMcpServer()?.get() as? McpServer)
            ?.registry?.state?.near?.flow ?: MutableStateFlow(NearCarrierStatus())
    }

    /** The WireGuard tunnel that collides with the MCP server, as the server's tool registry holds it; null where there is none. */
    val mcpWireguardCollision: StateFlow<WireguardCollision?> by lazy {
        ((context.applicationContext as? sh.haven.app.HavenApp)?.getMcpServer()?.get() as? McpServer)
            ?.registry?.state?.wireguard?.flow ?: MutableStateFlow<WireguardCollision?>(null)
    }
    /**
     * Starts false until the store's value arrives; setUpdateCheckEnabled stores under
     * "updateCheckEnabled".
     */
    val updateCheckEnabled: StateFlow<Boolean> = state(preferences.updateCheckEnabled, false)

    /** The MCP section's carrier menu: the SSH profiles whose session can carry the server. */
    val mcpCarrierProfiles: StateFlow<List<ConnectionProfile>> = profileRepository.observeProfiles()
        .map { list -> list.filter { it.isSshType } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /** The carrier profile chosen in the menu; null: the first connected session. */
    val mcpCarrierProfileId: StateFlow<String?> = preferences.mcpCarrierProfileId
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Passing null persists the choice of the first connected session as the carrier.
     */
    fun setMcpCarrierProfile(id: String?) {
        viewModelScope.launch { preferences.persistMcpCarrierProfile(id) }
    }

    /** The MCP section's reset entry (SaveAction kind 0). */
    fun resetMcpSettings() {
        // Delegates entirely to the store; the flows above pick up the reset values as the store
        // emits them.
        viewModelScope.launch { preferences.resetMcpSettings() }
    }

    fun setScreenSecurity(enabled: Boolean) = store("screenSecurity", enabled)
    fun setExcludeFromRecents(enabled: Boolean) = store("excludeFromRecents", enabled)
    /**
     * Unlike most switches, this one goes through its own persistRootFiles call rather than the
     * named flag store.
     */
    fun setRootFilesEnabled(enabled: Boolean) {
        viewModelScope.launch { preferences.persistRootFiles(enabled) }
    }
    fun setAgentAllowFileRead(enabled: Boolean) = store("agentAllowFileRead", enabled)
    fun setAgentAllowTerminalInputQueue(enabled: Boolean) = store("agentAllowTerminalInputQueue", enabled)
    fun setAutoShowKeyboardInTerminal(enabled: Boolean) = store("autoShowKeyboardInTerminal", enabled)
    fun setBandwidthAutoSuggest(enabled: Boolean) = store("bandwidthAutoSuggest", enabled)
    fun setDefaultComposeMode(enabled: Boolean) = store("defaultComposeMode", enabled)
    /**
     * The stored name here is "gpu_use_venus", not the property's own name.
     */
    fun setGpuUseVenus(enabled: Boolean) = store("gpu_use_venus", enabled)
    fun setInterceptCtrlShiftV(enabled: Boolean) = store("interceptCtrlShiftV", enabled)
    fun setMcpAgentEndpointEnabled(enabled: Boolean) = store("mcpAgentEndpointEnabled", enabled)
    fun setMcpHttpsEnabled(enabled: Boolean) = store("mcpHttpsEnabled", enabled)
    fun setMcpLanBindEnabled(enabled: Boolean) = store("mcpLanBindEnabled", enabled)
    fun setMcpWireguardEnabled(enabled: Boolean) = store("mcpWireguardEnabled", enabled)
    fun setRemoteClipboardToLocalEnabled(enabled: Boolean) = store("remoteClipboardToLocalEnabled", enabled)
    fun setRequireAgentConsentForWrites(enabled: Boolean) = store("requireAgentConsentForWrites", enabled)
    fun setSudoPromptDetectionEnabled(enabled: Boolean) = store("sudoPromptDetectionEnabled", enabled)
    fun setTerminalApplySchemePalette(enabled: Boolean) = store("terminalApplySchemePalette", enabled)
    fun setTerminalAutoSwitchScheme(enabled: Boolean) = store("terminalAutoSwitchScheme", enabled)

    /** The terminal colour scheme rows: the one scheme, the light mode's and the dark mode's. */
    val terminalColorScheme: StateFlow<PrivacyMode> =
        preferences.terminalColorSchemeSetting.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), PrivacyMode.HAVEN)
    /**
     * The light variant defaults to LIGHT, while the dark one defaults to the same scheme as the
     * single-scheme row.
     */
    val terminalLightColorScheme: StateFlow<PrivacyMode> =
        preferences.terminalLightColorSchemeSetting.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), PrivacyMode.LIGHT)
    val terminalDarkColorScheme: StateFlow<PrivacyMode> =
        preferences.terminalDarkColorSchemeSetting.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), PrivacyMode.HAVEN)

    /** Stores a scheme row's pick ([variant] as ModeStatusUpdater's: 0 the one scheme, 1 the dark, 2 the light). */
    fun setTerminalColorScheme(mode: PrivacyMode, variant: Int) {
        // The store alone interprets variant; values other than 0, 1 and 2 pass through unchecked.
        viewModelScope.launch { preferences.persistColorScheme(mode, variant) }
    }
    fun setTrustLoopbackMcpClients(enabled: Boolean) = store("trustLoopbackMcpClients", enabled)

    /** The keyboard section's mode flags (its mode row) and the mode dialog's pick: "RAW", "CUSTOM", "STANDARD" or "SECURE". */
    val rawKeyboardMode: StateFlow<Boolean> = state(preferences.rawKeyboardMode, false)
    val customImeFlagsEnabled: StateFlow<Boolean> = state(preferences.customImeFlagsEnabled, false)
    val allowStandardKeyboard: StateFlow<Boolean> = state(preferences.allowStandardKeyboard, false)
    /**
     * One string sets three flags at once: "RAW" gives (true, false, false), "CUSTOM" (false,
     * true, false), "STANDARD" (false, false, true). "SECURE" and any other string, including
     * "raw" in lower case, clear all three.
     */
    fun setKeyboardMode(mode: String) {
        viewModelScope.launch { preferences.persistKeyboardModeFlags(mode == "RAW", mode == "CUSTOM", mode == "STANDARD") }
    }

    /** The custom keyboard flags (the first commit's setter names, ReceiverCallback kinds 3-8). */
    val imeFlagNoSuggestions: StateFlow<Boolean> = state(preferences.imeFlagNoSuggestions, false)
    /**
     * These flags start false until the store's values arrive; each setter below stores under the
     * flag's own name.
     */
    val imeFlagVisiblePassword: StateFlow<Boolean> = state(preferences.imeFlagVisiblePassword, false)
    val imeFlagAutoCorrect: StateFlow<Boolean> = state(preferences.imeFlagAutoCorrect, false)
    val imeFlagFullEditor: StateFlow<Boolean> = state(preferences.imeFlagFullEditor, false)
    val imeFlagNoExtractUi: StateFlow<Boolean> = state(preferences.imeFlagNoExtractUi, false)
    val imeFlagNoPersonalizedLearning: StateFlow<Boolean> = state(preferences.imeFlagNoPersonalizedLearning, false)
    fun setImeFlagNoSuggestions(enabled: Boolean) = store("imeFlagNoSuggestions", enabled)
    fun setImeFlagVisiblePassword(enabled: Boolean) = store("imeFlagVisiblePassword", enabled)
    fun setImeFlagAutoCorrect(enabled: Boolean) = store("imeFlagAutoCorrect", enabled)
    fun setImeFlagFullEditor(enabled: Boolean) = store("imeFlagFullEditor", enabled)
    fun setImeFlagNoExtractUi(enabled: Boolean) = store("imeFlagNoExtractUi", enabled)
    fun setImeFlagNoPersonalizedLearning(enabled: Boolean) = store("imeFlagNoPersonalizedLearning", enabled)

    /** The Reorder dialog's answer: the screens' routes in the order picked and each one's visibility (AUTO, SHOW or HIDE). */
    fun setScreenOrder(routes: List<String>, visibility: Map<String, DisplayMode>) {
        // Routes and visibilities are handed over as given; order and completeness are the store's
        // concern.
        viewModelScope.launch { preferences.persistScreenOrder(routes, visibility) }
    }

    /** The app section's timeout row: the PRoot sessions' idle timeout in minutes (0: off), and its dialog's answer. */
    val idleTimeoutMinutes: StateFlow<Int> = preferences.idleTimeoutMinutes
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)
    /**
     * Passed unchecked, so a negative value reaches the store as is.
     */
    fun setIdleTimeoutMinutes(minutes: Int) {
        viewModelScope.launch { preferences.persistIdleTimeout(minutes) }
    }
    fun setUpdateCheckEnabled(enabled: Boolean) = store("updateCheckEnabled", enabled)

    /** A switch of the store held as an AuthGate (a raw Flow of its Boolean). */
    @Suppress("UNCHECKED_CAST")
    private fun AuthGate.setting(): Flow<Boolean> = this as Flow<Boolean>

    /**
     * Each call builds a separate StateFlow with its own collection of the given flow, shared
     * while subscribed with the 5000 ms grace.
     */
    private fun state(flow: Flow<Boolean>, initial: Boolean): StateFlow<Boolean> =
        flow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), initial)

    /**
     * Fire-and-forget: the Job is dropped and an exception from persistFlag is not caught here.
     * viewModelScope's SupervisorJob keeps the other launches running; two quick calls start in
     * call order.
     */
    private fun store(name: String, enabled: Boolean) {
        viewModelScope.launch { preferences.persistFlag(name, enabled) }
    }

    /**
     * The settings screen's desktop section. Its gesture pickers (DesktopGestureAction is ClickAction)
     * store the three click actions above: long press the first, two-finger tap the second,
     * three-finger tap the third.
     */
    fun setDesktopLongPressAction(action: ClickAction) = storeText("rightClickAction", action.name)
    /**
     * Writes "middleClickAction", which middleClickAction reads back with MIDDLE_CLICK as its
     * fallback.
     */
    fun setDesktopTwoFingerTapAction(action: ClickAction) = storeText("middleClickAction", action.name)
    /**
     * Writes "leftClickAction", read back by leftClickAction with NONE as its fallback.
     */
    fun setDesktopThreeFingerTapAction(action: ClickAction) = storeText("leftClickAction", action.name)

    /** The theme dialog's choice (the theme choices' callback), stored by name under "theme". */
    fun setThemeMode(mode: ThemeMode) = storeText("theme", (mode as Enum<*>).name)

    /** The input mode switch: "TOUCHPAD" or "DIRECT", the desktop's input mode (read as desktopInputMode). */
    fun setConnectionMode(mode: String) = storeText("desktopInputMode", mode)

    /** The store the resolution dialog's answer goes to (SessionResizeTask kind 3). */
    val controller: AppSettingsStore get() = preferences

    /**
     * The text counterpart of store: the same fire-and-forget launch, with the name and value
     * passed through unchanged.
     */
    private fun storeText(name: String, value: String) {
        viewModelScope.launch { preferences.persistText(name, value) }
    }

    /**
     * Goes through a dedicated store call rather than the named flag store.
     */
    fun setConnectionLoggingEnabled(enabled: Boolean) {
        viewModelScope.launch { preferences.persistConnectionLogging(enabled) }
    }

    /**
     * Stored under "verboseLogging", the name verboseLoggingEnabled's source reads.
     */
    fun setVerboseLoggingEnabled(enabled: Boolean) {
        store("verboseLogging", enabled)
    }

    /**
     * Stored through the named flag store under "rdpProgressiveUpgrade".
     */
    fun setRdpProgressiveUpgrade(enabled: Boolean) {
        store("rdpProgressiveUpgrade", enabled)
    }

    /**
     * Stored through the named flag store under "rdpAvcEnabled".
     */
    fun setRdpAvcEnabled(enabled: Boolean) {
        store("rdpAvcEnabled", enabled)
    }

    /** The settings screen's ambiguous-width row and its file row (read as fields by the Java screen). */
    @JvmField
    val ambiwidth: StateFlow<AmbiwidthSetting> = preferences.ambiwidth
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), AmbiwidthSetting.NARROW)

    /** The terminal's background opacity, as the settings screen's opacity row shows it. */
    val terminalOpacity: StateFlow<Float> = preferences.terminalOpacity
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1.0f)

    /** The settings screen's slider and list dialogs' answers, stored under the names the flows above read. */
    fun setFontSize(size: Int) = storeNumber("fontSize", size)
    /**
     * Stored through storeNumber under "gridColumns", the name gridColumns reads.
     */
    fun setGridColumns(columns: Int) = storeNumber("gridColumns", columns)
    /**
     * Stored under "historyLength", the name historyLength reads.
     */
    fun setHistoryLength(lines: Int) = storeNumber("historyLength", lines)
    /**
     * Floats have their own store call, since storeNumber takes only Int.
     */
    fun setTerminalOpacity(opacity: Float) {
        viewModelScope.launch { preferences.persistTerminalOpacity(opacity) }
    }

    /**
     * Same fire-and-forget pattern as store, for Int settings.
     */
    private fun storeNumber(name: String, value: Int) {
        viewModelScope.launch { preferences.persistNumber(name, value) }
    }

    /** The ambiguous-width dialog's choice, stored by name under "ambiwidth". */
    fun setAmbiwidth(setting: AmbiwidthSetting) = storeText("ambiwidth", setting.name)

    @JvmField
    val backupDirectory: StateFlow<String?> = preferences.backupDirectory
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * null is persisted as is, so a chosen directory can be cleared.
     */
    fun setBackupDirectory(path: String?) {
        viewModelScope.launch { preferences.persistBackupDirectory(path) }
    }

    /** The backup sync's progress (BackupRestoreJob): running, then done or failed with its message. */
    val backupSyncState = MutableStateFlow<BackupSyncState?>(null)

    /** The backup push and pull (binding 132) for BackupRestoreJob (SettingsBackupSync.kt). */
    internal val backupSync: BackupRepository get() = backupRepository

    /** The settings screen's export row: every stored setting is written to [uri] (JSON). */
    suspend fun exportSettings(uri: Uri) = withContext(Dispatchers.IO) {
        // openOutputStream returns null for a provider that offers no stream, turned into an
        // IOException naming the URI; use closes the stream even when the write throws. Failures
        // propagate to the caller.
        val out = context.contentResolver.openOutputStream(uri) ?: throw IOException("Cannot write $uri")
        out.use { it.write(preferences.exportJson().toByteArray()) }
    }

    /** The settings screen's import row: the settings the file at [uri] holds (as the export wrote them) are stored. */
    suspend fun importSettings(uri: Uri) = withContext(Dispatchers.IO) {
        // The whole file is read into memory and decoded with the platform default charset, UTF-8
        // on Android; the stream is closed before importJson parses the text.
        val input = context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot read $uri")
        preferences.importJson(input.use { String(it.readBytes()) })
    }

    // The MCP server's HTTPS rows: its endpoint and the certificate TlsCertificateManager serves.

    private val _mcpHttpsUrl = MutableStateFlow<String?>(null)

    /** The HTTPS endpoint the MCP server serves (null until the HTTPS row has loaded it). */
    val mcpHttpsUrl: StateFlow<String?> = _mcpHttpsUrl.asStateFlow()

    /**
     * Set by refreshMcpTls, importMcpPkcs12 and clearMcpCustomCertificate; null until one of them
     * succeeds.
     */
    private val _mcpCertSummary = MutableStateFlow<CertSummary?>(null)

    /** The certificate the MCP server's TLS presents (null until loaded). */
    val mcpCertSummary: StateFlow<CertSummary?> = _mcpCertSummary.asStateFlow()

    /** The HTTPS row's effect, keyed on the switch: with HTTPS on, the certificate and endpoint are loaded. */
    fun mcpTlsEffect(httpsEnabled: Boolean): suspend CoroutineScope.() -> Unit = { refreshMcpTls(httpsEnabled) }

    /** Loads the active certificate (the local CA and its leaf are made on first use) and the endpoint. */
    suspend fun refreshMcpTls(httpsEnabled: Boolean) {
        // With HTTPS off this returns at once and leaves any certificate and endpoint already
        // loaded in place.
        if (!httpsEnabled) return
        // The certificate is loaded first; if activeCert throws, the endpoint is never set and
        // stays as it was.
        _mcpCertSummary.value = withContext(Dispatchers.IO) { tlsCertificateManager.activeCert() }
        // The endpoint is always the fixed loopback URL, not read from the server.
        _mcpHttpsUrl.value = MCP_HTTPS_URL
    }

    /** Writes the active chain's CA certificate (PEM), the one whose fingerprint the row shows, to [uri]. */
    suspend fun exportMcpCa(uri: Uri) = withContext(Dispatchers.IO) {
        // Under the manager's lock, so the store cannot be swapped while it is read. An imported
        // store wins over the local leaf store. Keystore chains run from the leaf to the root, so
        // last() is the top certificate; a one-certificate chain yields the leaf itself. With no
        // chain under "mcp-tls" the call yields null and last() throws.
        val ca = synchronized(tlsCertificateManager.lock) {
            val store = tlsCertificateManager.loadCustomStore() ?: tlsCertificateManager.loadOrCreateLeafStore()
            store.getCertificateChain("mcp-tls").last()
        }
        // The MIME encoder wraps at 64 characters with "\n" and adds no trailing separator, which
        // is why the template supplies the newline before the END line.
        val body = Base64.getMimeEncoder(64, "\n".toByteArray()).encodeToString(ca.encoded)
        val pem = "-----BEGIN CERTIFICATE-----\n$body\n-----END CERTIFICATE-----\n"
        // The file is written after the lock is released; only the certificate read needs it.
        val out = context.contentResolver.openOutputStream(uri) ?: throw IOException("Cannot write $uri")
        out.use { it.write(pem.toByteArray()) }
    }

    /** Imports the PKCS#12 bundle at [uri] (with no password) as the MCP server's certificate. */
    suspend fun importMcpPkcs12(uri: Uri) {
        // The summary changes only on success; if reading or importing throws, the previous
        // summary stays shown.
        _mcpCertSummary.value = withContext(Dispatchers.IO) {
            val input = context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot read $uri")
            // The bytes are read fully and the stream closed before import, which is given an
            // empty password.
            tlsCertificateManager.importCustomPkcs12(input.use { it.readBytes() }, CharArray(0))
        }
    }

    /** Drops the imported bundle, so TLS goes back to the local CA's leaf, which the row then shows. */
    suspend fun clearMcpCustomCertificate() {
        // The delete result is ignored, so clearing with no imported file still reloads and shows
        // the local CA leaf. Under the lock, an export cannot read a store that is half replaced.
        _mcpCertSummary.value = withContext(Dispatchers.IO) {
            synchronized(tlsCertificateManager.lock) {
                // directory's value is cast to File; a value of another type throws
                // ClassCastException.
                File(tlsCertificateManager.directory.value as File, "custom_server.p12.enc").delete()
                TlsCertificateManager.toCertInfo(tlsCertificateManager.loadOrCreateLeafStore(), CertSource.LOCAL_CA)
            }
        }
    }
}

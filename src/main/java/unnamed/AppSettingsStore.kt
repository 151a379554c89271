package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's settings, kept in the "haven_preferences" DataStore (also named PreferencesRepository
 * and DatabaseHolder by HavenApp and HavenBaseApplication).
 */
class AppSettingsStore(
    val context: Context,
    private val store: DataStore<Preferences>,
) : DatabaseHolder(store) {
    /** The start graph's form (binding 1): the preferences store as binding 2 hands it out. */
    @Suppress("UNCHECKED_CAST")
    constructor(context: Context, source: FlowSource) : this(context, source as DataStore<Preferences>)

    /** The theme mode setting (SYSTEM, LIGHT or DARK), stored by name under "theme". */
    private val themeModeKey: Preferences.Key<String> = stringPreferencesKey("theme")

    /** The theme mode setting; SYSTEM until one is stored. */
    @JvmField
    val themeSetting: Flow<ItemUpdate> = store.data.map { prefs ->
        runCatching { ItemUpdate.valueOf(prefs[themeModeKey] ?: "") }.getOrDefault(ItemUpdate.SYSTEM)
    }

    /** The theme mode under SettingsViewModel's name (the same setting). */
    @JvmField
    val themeMode: Flow<ThemeMode> = themeSetting

    /**
     * The colour theme (AppTheme, by name), and the ones used in light and dark mode. The theme
     * mode holds the "theme" key, so the colour theme is kept under "appTheme".
     */
    val theme: Flow<AppTheme> = choice("appTheme", AppTheme.HAVEN)
    val lightTheme: Flow<AppTheme> = choice("lightTheme", AppTheme.LIGHT)
    val darkTheme: Flow<AppTheme> = choice("darkTheme", AppTheme.HAVEN)

    /** Whether the main window is secure (FLAG_SECURE: no screenshots or previews); off until turned on. */
    @JvmField
    val firstToggle: AuthGate = AuthGate(flag("screenSecurity", false))

    /** Whether the app's tasks are kept out of the recents list; off until turned on. */
    @JvmField
    val secondToggle: AuthGate = AuthGate(flag("excludeFromRecents", false))

    /** Whether the app asks for the biometric unlock before the main window shows; off until turned on. */
    @JvmField
    val authGate: AuthGate = AuthGate(flag("biometricLockEnabled", false))

    /** The biometric app lock setting under BiometricLockToggle's name (the same stored flag). */
    val appLockEnabled: Flow<Boolean> = flag("biometricLockEnabled", false)

    suspend fun setAppLockEnabled(enabled: Boolean) = persistFlag("biometricLockEnabled", enabled)

    /** When the app lock engages after leaving the app, stored by name. */
    val lockTimeout: Preferences.Key<String> = stringPreferencesKey("lockTimeout")

    /** The lock timeout; IMMEDIATE until one is stored (or for an unknown name). */
    @JvmField
    val imageMode: Flow<ImageMode> = store.data.map { prefs ->
        ImageMode.entries.firstOrNull { it.name == prefs[lockTimeout] } ?: ImageMode.IMMEDIATE
    }

    /** The lock timeout under SettingsViewModel's name (the same setting). */
    val lockTiming: Flow<LockTiming> = imageMode

    /** Whether connection events are written to the connection log; on until turned off. */
    val connectionLoggingEnabled: Flow<Boolean> =
        store.data.map { it[CONNECTION_LOGGING_ENABLED] ?: true }

    /** Whether the root file browser is offered; off until turned on. */
    val rootFilesEnabled: Flow<Boolean> =
        store.data.map { it[ROOT_FILES_ENABLED] ?: false }

    suspend fun persistRootFiles(enabled: Boolean) {
        store.edit { it[ROOT_FILES_ENABLED] = enabled }
    }

    suspend fun persistConnectionLogging(enabled: Boolean) {
        store.edit { it[CONNECTION_LOGGING_ENABLED] = enabled }
    }

    // verboseLogging: DatabaseHolder's (HavenApp reads it there).

    /** The RDP client's progressive codec upgrade and AVC (H.264) options; off until turned on. */
    val rdpProgressiveUpgrade: Flow<Boolean> = flag("rdpProgressiveUpgrade", false)
    val rdpAvcEnabled: Flow<Boolean> = flag("rdpAvcEnabled", false)

    /** The settings cards (shown until hidden) and what a guest may use (off until turned on; Tailscale discovery on). */
    val showDesktopsCard: Flow<Boolean> = flag("showDesktopsCard", true)
    val showLinuxVmCard: Flow<Boolean> = flag("showLinuxVmCard", true)
    val usbGuestExposureEnabled: Flow<Boolean> = flag("usbGuestExposureEnabled", false)
    val gpsGuestExposureEnabled: Flow<Boolean> = flag("gpsGuestExposureEnabled", false)
    val notifyGuestExposureEnabled: Flow<Boolean> = flag("notifyGuestExposureEnabled", false)
    val tailscaleDiscoveryEnabled: Flow<Boolean> = flag("tailscaleDiscoveryEnabled", true)
    val audioBridgeEnabled: Flow<Boolean> = flag("audioBridgeEnabled", false)

    /** Stores one of the flags above under its property name. */
    suspend fun persistFlag(name: String, enabled: Boolean) {
        store.edit { it[booleanPreferencesKey(name)] = enabled }
    }

    /** Stores a text setting (read through text()) under its name. */
    suspend fun persistText(name: String, value: String) {
        store.edit { it[stringPreferencesKey(name)] = value }
    }

    /** Stores the desktop screen's scale (read as [desktopScale]). */
    suspend fun persistScaleL(value: Float) {
        store.edit { it[floatPreferencesKey("desktopScale")] = value }
    }

    /** The desktop screen's input mode (stored by name) and its floating button's corner. */
    val desktopInputMode: Flow<String> = text("desktopInputMode", "TOUCHSCREEN")
    val desktopButtonCorner: Flow<CornerPosition> = choice("desktopButtonCorner", CornerPosition.BOTTOM_END)

    /** The corner of the Terminal page's exit-fullscreen button (stored by the page's ScopeLauncher2 kind 0). */
    val terminalButtonCorner: Flow<ButtonCorner> = choice("terminalButtonCorner", ButtonCorner.BOTTOM_END)

    /** Stores a number setting (read through number()) under its name. */
    suspend fun persistNumber(name: String, value: Int) {
        store.edit { it[intPreferencesKey(name)] = value }
    }

    /** How the key list's auth toggles work (UnlockMode by name); MANUAL until one is stored. */
    val keyModeSetting: Flow<UnlockMode> = store.data.map { prefs ->
        runCatching { UnlockMode.valueOf(prefs[stringPreferencesKey("keyUnlockMode")] ?: "") }.getOrDefault(UnlockMode.MANUAL)
    }

    /** The keys screen's order: key ids, first to last (keys not named keep the stored order after them). */
    val keySortSetting: Flow<List<String>> = text("keyOrder", "").map { order -> order.split(',').filter { it.isNotEmpty() } }

    /** Stores the order that [keySortSetting] reads. */
    suspend fun saveKeyOrder(ids: List<String>) {
        store.edit { it[stringPreferencesKey("keyOrder")] = ids.joinToString(",") }
    }

    /**
     * Removes what is stored for the desktop [id]: for the custom X11 session (the one desktop of the
     * build), its session command ([customCommand] is blank again).
     */
    suspend fun clearDesktopSettings(id: String) {
        if (id != DesktopEntry.CUSTOM_X11.id) return
        store.edit { it.remove(stringPreferencesKey("customCommand")) }
    }

    /** Stores the custom X11 session's command that [customCommand] reads. */
    suspend fun saveCommand(command: String) {
        store.edit { it[stringPreferencesKey("customCommand")] = command }
    }

    /**
     * The main window's screens in the order the settings' Reorder dialog stored (their routes);
     * empty until stored.
     */
    val screenOrder: Flow<List<String>> = text("screenOrder", "").map { order -> order.split(',').filter { it.isNotEmpty() } }

    /**
     * Each screen's visibility as the Reorder dialog stored it under [tabVisibility] (SettingsFlow kind 23's
     * reading): "route=MODE" entries joined by ","; an entry without exactly one "=" is dropped, its mode
     * matched by name in any case (an unknown one is AUTO) and AUTO entries left out. Empty until stored.
     */
    val tabVisibilityModes: Flow<Map<String, DisplayMode>> = store.data.map { prefs ->
        (prefs[tabVisibility] ?: "").split(",").mapNotNull { entry ->
            val parts = entry.split("=")
            if (parts.size == 2) {
                val mode = DisplayMode.entries.firstOrNull { it.name.equals(parts[1], ignoreCase = true) } ?: DisplayMode.AUTO
                if (mode != DisplayMode.AUTO) Pair(parts[0].trim(), mode) else null
            } else {
                null
            }
        }.toMap()
    }

    /**
     * Stores the Reorder dialog's answer in one edit, as the first commit's edit does: the order that
     * [screenOrder] reads (the routes joined by ",") and the visibility that [tabVisibilityModes] reads ("route=MODE", AUTO left out).
     */
    suspend fun persistScreenOrder(routes: List<String>, visibility: Map<String, DisplayMode>) {
        store.edit { prefs ->
            prefs[stringPreferencesKey("screenOrder")] = routes.joinToString(",")
            prefs[tabVisibility] = visibility.filterValues { it != DisplayMode.AUTO }.entries.joinToString(",") { "${it.key}=${it.value.name}" }
        }
    }

    /** The ids of the keys the user selected on the keys screen. */
    val selectedKeyIds: Flow<Set<String>> = store.data.map { it[stringSetPreferencesKey("selectedKeyIds")] ?: emptySet() }

    /** Stores the selected key ids that [selectedKeyIds] reads. */
    suspend fun persistSet(ids: Set<String>) {
        store.edit { it[stringSetPreferencesKey("selectedKeyIds")] = ids }
    }

    /** What the keys screen shows under each key's name; [DefaultKeyDisplay] until one is stored. */
    val keyDisplaySetting: Flow<String> = text("keyDisplay", DefaultKeyDisplay)


    // Settings read by SettingsViewModel and the other readers; each key is the property name,
    // each default the one the readers start from.
    val autoSyncEnabled: Flow<Boolean> = flag("autoSyncEnabled", false)
    val encryptionEnabled: Flow<Boolean> = flag("encryptionEnabled", false)
    val autoBackupEnabled: Flow<Boolean> = flag("autoBackupEnabled", false)
    val backupOnWifiOnly: Flow<Boolean> = flag("backupOnWifiOnly", false)
    val verifyBackups: Flow<Boolean> = flag("verifyBackups", false)
    val compressBackups: Flow<Boolean> = flag("compressBackups", false)
    val backupSyncEnabled: Flow<Boolean> = flag("backupSyncEnabled", false)
    /** Each change to the stored settings after the ones stored when collection starts (auto-sync pushes on it). */
    val changes: Flow<Preferences> = store.data.drop(1)
    val soundEffects: Flow<Boolean> = flag("soundEffects", true)
    val vibrateOnKeyPress: Flow<Boolean> = flag("vibrateOnKeyPress", true)
    val showNotifications: Flow<Boolean> = flag("showNotifications", true)
    val telemetryEnabled: Flow<Boolean> = flag("telemetryEnabled", false)
    val crashReportsEnabled: Flow<Boolean> = flag("crashReportsEnabled", true)
    val crashRecoveryEnabled: Flow<Boolean> = flag("crashRecoveryEnabled", true)
    val autoUpdate: Flow<Boolean> = flag("autoUpdate", false)
    val startOnBoot: Flow<Boolean> = flag("startOnBoot", false)
    val sshAgentEnabled: Flow<Boolean> = flag("sshAgentEnabled", true)
    val strictHostKeyCheck: Flow<Boolean> = flag("strictHostKeyCheck", true)
    val keepAliveEnabled: Flow<Boolean> = flag("keepAliveEnabled", false)
    val autoReconnect: Flow<Boolean> = flag("autoReconnect", true)
    val useProxy: Flow<Boolean> = flag("useProxy", false)
    val proxyAuthentication: Flow<Boolean> = flag("proxyAuthentication", false)
    val retryOnFailure: Flow<Boolean> = flag("retryOnFailure", true)
    val auditLogEnabled: Flow<Boolean> = flag("auditLogEnabled", false)
    val showHiddenFiles: Flow<Boolean> = flag("showHiddenFiles", false)
    val showDotFiles: Flow<Boolean> = flag("showDotFiles", false)
    val showFileSizes: Flow<Boolean> = flag("showFileSizes", false)
    val followSymlinks: Flow<Boolean> = flag("followSymlinks", false)
    val skipHiddenEntries: Flow<Boolean> = flag("skipHiddenEntries", false)
    val syncDeletions: Flow<Boolean> = flag("syncDeletions", false)
    val checksumEnabled: Flow<Boolean> = flag("checksumEnabled", false)
    val preserveTimestamps: Flow<Boolean> = flag("preserveTimestamps", false)
    val resumeTransfers: Flow<Boolean> = flag("resumeTransfers", true)
    val confirmOverwrite: Flow<Boolean> = flag("confirmOverwrite", false)
    val compressionEnabled: Flow<Boolean> = flag("compressionEnabled", false)
    val sortDescending: Flow<Boolean> = flag("sortDescending", false)
    val groupByType: Flow<Boolean> = flag("groupByType", false)
    val foldersFirst: Flow<Boolean> = flag("foldersFirst", true)
    val previewThumbnails: Flow<Boolean> = flag("previewThumbnails", true)
    val openInNewTab: Flow<Boolean> = flag("openInNewTab", false)
    val singleClickOpen: Flow<Boolean> = flag("singleClickOpen", false)
    val restoreSession: Flow<Boolean> = flag("restoreSession", false)
    val autoSave: Flow<Boolean> = flag("autoSave", false)
    val wrapText: Flow<Boolean> = flag("wrapText", false)
    val showLineNumbers: Flow<Boolean> = flag("showLineNumbers", false)
    val selectAllOnFocus: Flow<Boolean> = flag("selectAllOnFocus", false)
    val smoothScrolling: Flow<Boolean> = flag("smoothScrolling", true)
    val compactView: Flow<Boolean> = flag("compactView", false)
    val animationsEnabled: Flow<Boolean> = flag("animationsEnabled", true)
    val reduceMotion: Flow<Boolean> = flag("reduceMotion", false)
    val highContrast: Flow<Boolean> = flag("highContrast", false)
    val dynamicColors: Flow<Boolean> = flag("dynamicColors", false)
    val trueBlack: Flow<Boolean> = flag("trueBlack", false)
    val hardwareAcceleration: Flow<Boolean> = flag("hardwareAcceleration", true)
    val showToolbar: Flow<Boolean> = flag("showToolbar", true)
    val showStatusBar: Flow<Boolean> = flag("showStatusBar", true)
    val sidebarCollapsed: Flow<Boolean> = flag("sidebarCollapsed", false)
    val alwaysOnTop: Flow<Boolean> = flag("alwaysOnTop", false)
    val minimizeToTray: Flow<Boolean> = flag("minimizeToTray", false)
    val keepScreenOn: Flow<Boolean> = flag("keepScreenOn", false)
    val lockOnBackground: Flow<Boolean> = flag("lockOnBackground", false)
    val rdpInputQueue: Flow<Boolean> = flag("rdpInputQueue", false)
    val backupIntervalMinutes: Flow<Int> = number("backupIntervalMinutes", 1440)
    val windowWidth: Flow<Int> = number("windowWidth", 1920)
    val windowHeight: Flow<Int> = number("windowHeight", 1080)

    /** The remote desktop window's size, as the settings screen's resolution dialog stores it. */
    suspend fun resize(width: Int, height: Int) {
        persistNumber("windowWidth", width)
        persistNumber("windowHeight", height)
    }
    val fontSize: Flow<Int> = number("fontSize", 14)
    val gridSpacing: Flow<Int> = number("gridSpacing", 0)
    val historyLength: Flow<Int> = number("historyLength", 1000)
    val gridColumns: Flow<Int> = number("gridColumns", 0)
    val toolbarSize: Flow<Int> = number("toolbarSize", 0)
    val backupFileName: Flow<String> = text("backupFileName", "haven-backup.enc")
    val backupSyncPath: Flow<String> = text("backupSyncPath", "haven-backup.enc")
    /** The settings' input mode switch: the desktop's input mode ([desktopInputMode]). */
    val connectionMode: Flow<String> = desktopInputMode
    val rightClickAction: Flow<String> = text("rightClickAction", "RIGHT_CLICK")
    val middleClickAction: Flow<String> = text("middleClickAction", "MIDDLE_CLICK")
    val leftClickAction: Flow<String> = text("leftClickAction", "NONE")
    val localeTag: Flow<String> = text("localeTag", "AUTO")
    val defaultShell: Flow<String> = text("defaultShell", "/bin/sh -l")
    val mediaExtensions: Flow<String> = text("mediaExtensions", "mp3 flac ogg opus m4a aac wma wav aiff alac ape mka mp4 mkv avi mov wmv flv webm m4v ts mpg mpeg 3gp")
    val customCommand: Flow<String> = text("customCommand", "")
    val terminalLocale: Flow<String> = text("terminalLocale", "en_US.UTF-8")
    val vaultPath: Flow<String?> = store.data.map { it[stringPreferencesKey("vaultPath")] }
    val backupUri: Flow<String?> = store.data.map { it[stringPreferencesKey("backupUri")] }
    val startupDirectory: Flow<String?> = store.data.map { it[stringPreferencesKey("startupDirectory")] }
    val accentColor: Flow<String?> = store.data.map { it[stringPreferencesKey("accentColor")] }
    val backupSyncProfileId: Flow<String?> = store.data.map { it[stringPreferencesKey("backupSyncProfileId")] }
    /** The terminal's width of East Asian ambiguous characters (AmbiwidthSetting, by name). */
    val ambiwidth: Flow<AmbiwidthSetting> = choice("ambiwidth", AmbiwidthSetting.NARROW)
    /** The terminal's inline-images setting, stored by name; images are shown until it is set. */
    val inlineImages: Flow<InlineImageSettings> = choice("terminalInlineImages", InlineImageSettings.ALWAYS)
    /**
     * The terminal colour schemes, stored by name (ModeStatusUpdater writes them under these keys):
     * the one scheme used when the scheme does not follow the theme, and the light and dark mode's.
     */
    @JvmField val terminalColorScheme: Preferences.Key<String> = stringPreferencesKey("terminalColorScheme")
    @JvmField val terminalLightColorScheme: Preferences.Key<String> = stringPreferencesKey("terminalLightColorScheme")
    @JvmField val terminalDarkColorScheme: Preferences.Key<String> = stringPreferencesKey("terminalDarkColorScheme")
    val terminalColorSchemeSetting: Flow<PrivacyMode> = choice("terminalColorScheme", PrivacyMode.HAVEN)
    val terminalLightColorSchemeSetting: Flow<PrivacyMode> = choice("terminalLightColorScheme", PrivacyMode.LIGHT)
    val terminalDarkColorSchemeSetting: Flow<PrivacyMode> = choice("terminalDarkColorScheme", PrivacyMode.HAVEN)

    /** Stores [mode] through the first commit's ModeStatusUpdater: [variant] 0 the one scheme, 1 the dark, 2 the light. */
    @Suppress("UNCHECKED_CAST")
    suspend fun persistColorScheme(mode: PrivacyMode, variant: Int) {
        store.edit(ModeStatusUpdater(this, mode, null, variant.toByte()) as suspend (MutablePreferences) -> Unit)
    }
    /**
     * The terminal screen's display settings: the panes' default theme (TerminalTheme, by name) and
     * opacity, whether bold text is drawn in the bright colours, whether the panes take gestures,
     * the key bar's scale.
     */
    val terminalTheme: Flow<TerminalTheme> = choice("terminalTheme", TerminalTheme.SYSTEM)
    /** The terminal's background opacity: opaque until one is stored, a stored value outside 0..1 pinned to it. */
    val terminalOpacity: Flow<Float> = store.data.map { (it[floatPreferencesKey("terminalOpacity")] ?: 1.0f).coerceIn(0.0f, 1.0f) }

    /** Stores the terminal's background opacity (read as [terminalOpacity]). */
    suspend fun persistTerminalOpacity(value: Float) {
        store.edit { it[floatPreferencesKey("terminalOpacity")] = value }
    }
    val boldAsBright: Flow<Boolean> = flag("boldAsBright", false)
    val terminalGesturesEnabled: Flow<Boolean> = flag("terminalGesturesEnabled", true)
    val keyBarScale: Flow<Float> = store.data.map { it[floatPreferencesKey("keyBarScale")] ?: 1.0f }

    /** The stored path the settings screen's file row shows (`backupDirectory`); null when none is set. */
    val backupDirectory: Flow<String?> = store.data.map { it[stringPreferencesKey("backupDirectory")] }

    suspend fun persistBackupDirectory(path: String?) {
        store.edit { if (path == null) it.remove(stringPreferencesKey("backupDirectory")) else it[stringPreferencesKey("backupDirectory")] = path }
    }

    val toolbarLayout: Flow<ToolbarLayout> = choice("toolbarLayout", ToolbarLayout.DEFAULT)
    val toolbarLayoutConfig: Flow<String> = text("toolbarLayoutConfig", ToolbarLayout.DEFAULT.toConfigString())
    val layoutWidth: Flow<LayoutWidth> = choice("layoutWidth", LayoutWidth.NARROW)
    val overlayStyle: Flow<OverlayStyle> = choice("overlayStyle", OverlayStyle.NONE)
    val textAlignment: Flow<TextAlignment> = choice("textAlignment", TextAlignment.ALIGNED)
    val sidebarSide: Flow<Side> = choice("sidebarSide", Side.LEFT)
    val tabPosition: Flow<TabSide> = choice("tabPosition", TabSide.LEFT)
    val overwritePolicy: Flow<OverwritePolicy> = choice("overwritePolicy", OverwritePolicy.ASK)
    val previewMode: Flow<PreviewMode> = choice("previewMode", PreviewMode.SHOW)

    /** Host aliases: one "alias=host" a line; a line without "=" is skipped. */
    val hostAliases: Flow<Map<String, String>> = text("hostAliases", "").map { text ->
        text.lines().mapNotNull { line -> line.split('=', limit = 2).takeIf { it.size == 2 }?.let { it[0] to it[1] } }.toMap()
    }

    /**
     * The switches of the settings screens that SettingsViewModel's setters store (off until turned
     * on; sudo prompt detection on until turned off). The Venus GPU switch is the "gpu_use_venus"
     * setting the PRoot tool names.
     */
    val agentAllowFileRead: Flow<Boolean> = flag("agentAllowFileRead", false)
    val agentAllowTerminalInputQueue: Flow<Boolean> = flag("agentAllowTerminalInputQueue", false)
    val autoShowKeyboardInTerminal: Flow<Boolean> = flag("autoShowKeyboardInTerminal", false)
    val bandwidthAutoSuggest: Flow<Boolean> = flag("bandwidthAutoSuggest", false)
    val defaultComposeMode: Flow<Boolean> = flag("defaultComposeMode", false)
    val gpuUseVenus: Flow<Boolean> = flag("gpu_use_venus", false)
    val interceptCtrlShiftV: Flow<Boolean> = flag("interceptCtrlShiftV", false)
    val mcpAgentEndpointEnabled: Flow<Boolean> = flag("mcpAgentEndpointEnabled", false)
    val mcpHttpsEnabled: Flow<Boolean> = flag("mcpHttpsEnabled", false)
    val mcpLanBindEnabled: Flow<Boolean> = flag("mcpLanBindEnabled", false)
    val mcpWireguardEnabled: Flow<Boolean> = flag("mcpWireguardEnabled", false)
    val remoteClipboardToLocalEnabled: Flow<Boolean> = flag("remoteClipboardToLocalEnabled", false)
    val requireAgentConsentForWrites: Flow<Boolean> = flag("requireAgentConsentForWrites", false)
    val sudoPromptDetectionEnabled: Flow<Boolean> = flag("sudoPromptDetectionEnabled", true)
    val terminalApplySchemePalette: Flow<Boolean> = flag("terminalApplySchemePalette", false)
    val terminalAutoSwitchScheme: Flow<Boolean> = flag("terminalAutoSwitchScheme", false)
    val trustLoopbackMcpClients: Flow<Boolean> = flag("trustLoopbackMcpClients", false)

    /**
     * The terminal keyboard's mode (the keyboard section's mode row): the raw, custom and standard
     * flags, raw before custom before standard; none set is the secure mode. Off until stored.
     */
    val rawKeyboardMode: Flow<Boolean> = flag("rawKeyboardMode", false)
    val customImeFlagsEnabled: Flow<Boolean> = flag("customImeFlagsEnabled", false)
    val allowStandardKeyboard: Flow<Boolean> = flag("allowStandardKeyboard", false)

    /** Stores the keyboard mode the mode dialog picked: its one flag on, the other two off (secure: all off). */
    suspend fun persistKeyboardModeFlags(raw: Boolean, custom: Boolean, standard: Boolean) {
        store.edit {
            it[booleanPreferencesKey("rawKeyboardMode")] = raw
            it[booleanPreferencesKey("customImeFlagsEnabled")] = custom
            it[booleanPreferencesKey("allowStandardKeyboard")] = standard
        }
    }

    /** The custom keyboard mode's IME flags (ImeFlagBundle's fields), off until turned on. */
    val imeFlagNoSuggestions: Flow<Boolean> = flag("imeFlagNoSuggestions", false)
    val imeFlagVisiblePassword: Flow<Boolean> = flag("imeFlagVisiblePassword", false)
    val imeFlagAutoCorrect: Flow<Boolean> = flag("imeFlagAutoCorrect", false)
    val imeFlagFullEditor: Flow<Boolean> = flag("imeFlagFullEditor", false)
    val imeFlagNoExtractUi: Flow<Boolean> = flag("imeFlagNoExtractUi", false)
    val imeFlagNoPersonalizedLearning: Flow<Boolean> = flag("imeFlagNoPersonalizedLearning", false)
    val updateCheckEnabled: Flow<Boolean> = flag("updateCheckEnabled", false)

    /**
     * The profile whose SSH session carries the MCP server (the MCP section's carrier menu); null:
     * the first connected session carries it.
     */
    val mcpCarrierProfileId: Flow<String?> = store.data.map { it[MCP_CARRIER_PROFILE] }

    /** Stores the carrier profile the menu picked; null forgets it. */
    suspend fun persistMcpCarrierProfile(id: String?) {
        store.edit { if (id == null) it.remove(MCP_CARRIER_PROFILE) else it[MCP_CARRIER_PROFILE] = id }
    }

    /** The MCP section's reset: its agent switches and carrier profile back to their defaults (the endpoint stays as it is). */
    suspend fun resetMcpSettings() {
        store.edit { prefs ->
            for (name in MCP_AGENT_FLAGS) prefs.remove(booleanPreferencesKey(name))
            prefs.remove(MCP_CARRIER_PROFILE)
        }
    }

    /** The password backups are sealed with (the pull shortcut and worker read it); null when none is set. */
    suspend fun backupPassword(): String? = store.data.first()[stringPreferencesKey("backupPassword")]

    /** The backup password as the auto-sync worker reads it (the same stored password). */
    suspend fun loadBackupSyncPassword(): String? = backupPassword()

    /** Stores the backup password (MainActivity's backup password dialog). */
    suspend fun setBackupPassword(password: String) {
        store.edit { it[stringPreferencesKey("backupPassword")] = password }
    }

    val lastBackupTime: Flow<Long?> = store.data.map { it[longPreferencesKey("lastBackupTime")] }

    /**
     * Up to when the agent audit log has been seen (the newest event's time when its screen opened,
     * or the time it was cleared); 0 until set.
     */
    val agentAuditSeenUpTo: Flow<Long> = store.data.map { it[longPreferencesKey("agentAuditSeenUpTo")] ?: 0L }

    suspend fun setAgentAuditSeenUpTo(time: Long) {
        store.edit { it[longPreferencesKey("agentAuditSeenUpTo")] = time }
    }
    override val zoomLevel: Flow<Float> = store.data.map { it[floatPreferencesKey("zoomLevel")] ?: 1.0f }
    val iconScale: Flow<Float> = store.data.map { it[floatPreferencesKey("iconScale")] ?: 1.0f }
    val pinnedHosts: Flow<Set<String>> = store.data.map { it[stringSetPreferencesKey("pinnedHosts")] ?: emptySet() }

    // Lists keep their order: one entry per line.
    val shortcuts: Flow<List<String>> = text("shortcuts", "").map { if (it.isEmpty()) emptyList() else it.split('\n') }
    val customKeys: Flow<List<String>> = text("customKeys", "").map { if (it.isEmpty()) emptyList() else it.split('\n') }
    val recentCommands: Flow<List<String>> = text("recentCommands", "").map { if (it.isEmpty()) emptyList() else it.split('\n') }

    /** The saved app windows (the desktop tab's saved desktops), in the order saved. */
    val savedDesktops: Flow<AppWindowDefs> = text("appWindowDefs", "[]").map { AppWindowDefs.parse(it) }

    /** An app window's default size ("auto": the screen's) and scale, where its definition sets none. */
    val desktopResolution: Flow<String> = text("desktopResolution", "auto")
    val desktopScale: Flow<Float> = store.data.map { it[floatPreferencesKey("desktopScale")] ?: 1.0f }

    /**
     * Saves a launched app window: the saved one with the same [command] and maker is updated and
     * marked used now, else a new one is added (a blank [label] shows the command). A null [multiWindow] or
     * [swayRules] keeps the saved one's (none for a new one); an installed app pack gives its own.
     */
    suspend fun saveAppWindow(
        label: String,
        command: String,
        createdBy: WindowKind,
        fullscreen: Boolean,
        resolution: String?,
        scale: Float?,
        runAsRoot: Boolean,
        multiWindow: Boolean? = null,
        swayRules: List<String>? = null,
    ) {
        val key = stringPreferencesKey("appWindowDefs")
        store.edit { prefs ->
            val defs = AppWindowDefs.parse(prefs[key] ?: "[]").defs
            val now = System.currentTimeMillis()
            val shown = label.ifBlank { command }
            val old = defs.firstOrNull { it.command == command && it.createdBy == createdBy }
            val saved = AppWindowDef(
                old?.id ?: java.util.UUID.randomUUID().toString(), shown, command, createdBy, now, fullscreen,
                resolution, scale, runAsRoot, multiWindow ?: old?.multiWindow ?: false, swayRules ?: old?.swayRules ?: emptyList<String>(),
            )
            prefs[key] = AppWindowDefs(if (old == null) defs + saved else defs.map { if (it === old) saved else it }).toJson()
        }
    }

    /** Adds an app window made in the editor (a blank [label] shows the command). */
    suspend fun addAppWindow(label: String, command: String, fullscreen: Boolean, resolution: String?, scale: Float?, runAsRoot: Boolean) =
        editAppWindows { defs ->
            defs + AppWindowDef(java.util.UUID.randomUUID().toString(), label.ifBlank { command }, command, WindowKind.USER,
                System.currentTimeMillis(), fullscreen, resolution, scale, runAsRoot, false, emptyList<String>())
        }

    /** The saved app window [id] as the editor left it (its id, maker, last use and window rules stay). */
    suspend fun updateAppWindow(id: String, label: String, command: String, fullscreen: Boolean, resolution: String?, scale: Float?, runAsRoot: Boolean) =
        editAppWindows { defs ->
            defs.map { if (it.id != id) it else AppWindowDef.copy(it, label.ifBlank { command }, command, it.lastUsed, fullscreen, resolution, scale, runAsRoot, false, null, 1536) }
        }

    private suspend fun editAppWindows(change: (List<AppWindowDef>) -> List<AppWindowDef>) {
        val key = stringPreferencesKey("appWindowDefs")
        store.edit { prefs -> prefs[key] = AppWindowDefs(change(AppWindowDefs.parse(prefs[key] ?: "[]").defs)).toJson() }
    }

    private fun flag(name: String, default: Boolean): Flow<Boolean> =
        store.data.map { it[booleanPreferencesKey(name)] ?: default }

    private inline fun <reified E : Enum<E>> choice(name: String, default: E): Flow<E> =
        store.data.map { prefs -> enumValues<E>().firstOrNull { it.name == prefs[stringPreferencesKey(name)] } ?: default }

    private fun number(name: String, default: Int): Flow<Int> =
        store.data.map { it[intPreferencesKey(name)] ?: default }

    private fun text(name: String, default: String): Flow<String> =
        store.data.map { it[stringPreferencesKey(name)] ?: default }

    /** Every stored setting as JSON: its name, the kind of its value and the value (the settings export). */
    suspend fun exportJson(): String {
        val out = JSONObject()
        for ((key, value) in store.data.first().asMap()) {
            val kind = when (value) {
                is Boolean -> "boolean"
                is Int -> "int"
                is Long -> "long"
                is Float -> "float"
                is Double -> "double"
                is String -> "string"
                is Set<*> -> "set"
                else -> continue
            }
            out.put(key.name, JSONArray().put(kind).put(if (value is Set<*>) JSONArray(value) else value))
        }
        return out.toString(2)
    }

    /** Stores each setting a file [exportJson] wrote holds, over the current value. */
    suspend fun importJson(text: String) {
        val source = JSONObject(text)
        store.edit { prefs ->
            for (name in source.keys()) {
                val entry = source.getJSONArray(name)
                when (entry.getString(0)) {
                    "boolean" -> prefs[booleanPreferencesKey(name)] = entry.getBoolean(1)
                    "int" -> prefs[intPreferencesKey(name)] = entry.getInt(1)
                    "long" -> prefs[longPreferencesKey(name)] = entry.getLong(1)
                    "float" -> prefs[floatPreferencesKey(name)] = entry.getDouble(1).toFloat()
                    "double" -> prefs[doublePreferencesKey(name)] = entry.getDouble(1)
                    "string" -> prefs[stringPreferencesKey(name)] = entry.getString(1)
                    "set" -> prefs[stringSetPreferencesKey(name)] =
                        entry.getJSONArray(1).let { set -> (0 until set.length()).map { set.getString(it) }.toSet() }
                }
            }
        }
    }

    /** The secret that signs Tasker action bundles, made on first use. */
    suspend fun readToken(): String? {
        val key = stringPreferencesKey("taskerToken")
        var token: String? = null
        store.edit { prefs ->
            token = prefs[key] ?: java.util.UUID.randomUUID().toString().also { prefs[key] = it }
        }
        return token
    }

    companion object {
        private val CONNECTION_LOGGING_ENABLED = booleanPreferencesKey("connection_logging_enabled")
        private val ROOT_FILES_ENABLED = booleanPreferencesKey("root_files_enabled")
        private val MCP_CARRIER_PROFILE = stringPreferencesKey("mcpCarrierProfileId")
        private val MCP_AGENT_FLAGS = listOf("agentAllowFileRead", "agentAllowTerminalInputQueue", "mcpWireguardEnabled",
            "mcpLanBindEnabled", "mcpHttpsEnabled", "trustLoopbackMcpClients", "requireAgentConsentForWrites")
    }
}

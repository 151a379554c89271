package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.json.JSONArray
import org.json.JSONObject

/**
 * The settings store under the name HavenApp, the view models and the suspend frames use;
 * AppSettingsStore is the one implementation. Each setter stores its value in the
 * "haven_preferences" DataStore under the setting's property name.
 */
abstract class DatabaseHolder(private val prefs: DataStore<Preferences>) {
    /** Whether PRoot install steps are written to the install log (LogEntryWriter); on until turned off. */
    val loadXml: Flow<Boolean> = prefs.data.map { it[booleanPreferencesKey("loadXml")] ?: true }

    /** The mail tab's settings: its list text size (14 until set), zoom (AppSettingsStore's), and whether a delete moves to the bin (on until turned off). */
    val unreadCount: Flow<Int> = prefs.data.map { it[intPreferencesKey("unreadCount")] ?: 14 }
    abstract val zoomLevel: Flow<Float>
    val deleteToBin: Flow<Boolean> = prefs.data.map { it[booleanPreferencesKey("deleteToBin")] ?: true }

    /**
     * Whether the MCP server runs (off until turned on): the settings' "MCP agent endpoint" switch
     * (stored as mcpAgentEndpointEnabled); HavenApp starts or stops the server as this changes.
     */
    @JvmField
    val mcpEnabled: Flow<Boolean> = prefs.data.map { it[booleanPreferencesKey("mcpAgentEndpointEnabled")] ?: false }.distinctUntilChanged()

    /**
     * The MCP server's settings HavenApp follows: port, bind address (all interfaces while the
     * settings' "Listen on the local network" switch, mcpLanBindEnabled, is on), bearer token, tool scope,
     * consent mode (a ConsentMode name) and approval timeout in seconds. The port is 8730 until
     * stored (the loopback address the settings' MCP section shows and copies); each other one is
     * null until stored, and the server keeps its own default for an unset one. The store emits
     * every setting again on each edit: the switch, port and address emit only a change, since a
     * port or address change restarts the running server.
     */
    @JvmField
    val mcpPort = IoDispatcher(prefs.data.map { it[intPreferencesKey("mcpPort")] ?: 8730 }.distinctUntilChanged())
    @JvmField
    val mcpBindAddress = IoDispatcher(prefs.data.map { if (it[booleanPreferencesKey("mcpLanBindEnabled")] == true) "0.0.0.0" else "127.0.0.1" }.distinctUntilChanged())
    @JvmField
    val mcpAuthToken = IoDispatcher(prefs.data.map { it[stringPreferencesKey("mcpAuthToken")] })
    @JvmField
    val mcpToolScope = IoDispatcher(prefs.data.map { it[stringPreferencesKey("mcpToolScope")] })
    @JvmField
    val mcpConsentMode = IoDispatcher(prefs.data.map { it[stringPreferencesKey("mcpConsentMode")] })
    @JvmField
    val mcpTimeout = IoDispatcher(prefs.data.map { it[intPreferencesKey("mcpTimeout")] })

    /** The agent notification kinds turned on (none until stored); the consent manager keeps the latest. */
    @JvmField
    val agentNotifications: Flow<Set<String>> = prefs.data.map { it[stringSetPreferencesKey("agentNotifications")] ?: emptySet() }

    /** Whether the connection log also keeps verbose entries (shown while logging is on); off until turned on. */
    @JvmField
    val verboseLogging: Flow<Boolean> = prefs.data.map { it[booleanPreferencesKey("verboseLogging")] ?: false }

    /** Debug logging of the SSH library and of the MCP server (both off until turned on). */
    @JvmField
    val sshDebugLogging: Flow<Boolean> = prefs.data.map { it[booleanPreferencesKey("sshDebugLogging")] ?: false }
    @JvmField
    val mcpDebugLogging: Flow<Boolean> = prefs.data.map { it[booleanPreferencesKey("mcpDebugLogging")] ?: false }

    /** The mail rules screen's switch (off until turned on). */
    @JvmField
    val profileStateFlow: Flow<Boolean> = prefs.data.map { it[booleanPreferencesKey("profileStateFlow")] ?: false }

    /** The desktop screen's last VNC and RDP host and port ("" until one is stored). */
    val vncHostPref: Flow<String> = prefs.data.map { it[stringPreferencesKey("vncHost")] ?: "" }
    val vncPortPref: Flow<String> = prefs.data.map { it[stringPreferencesKey("vncPort")] ?: "" }
    val rdpHostPref: Flow<String> = prefs.data.map { it[stringPreferencesKey("rdpHost")] ?: "" }
    val rdpPortPref: Flow<String> = prefs.data.map { it[stringPreferencesKey("rdpPort")] ?: "" }

    /** The desktops opened last, newest first, as the stored comma-separated list ("" none). */
    val recentDesktops: Flow<List<String>> =
        prefs.data.map { (it[stringPreferencesKey("recentDesktops")] ?: "").split(',').filter { id -> id.isNotEmpty() } }

    /** How a remote desktop's frame is scaled ("auto" until set) and its zoom factor (1.0). */
    val scaleModePref: Flow<String> = prefs.data.map { it[stringPreferencesKey("desktopScaleMode")] ?: "auto" }
    val scaleFactorPref: Flow<Float> = prefs.data.map { it[floatPreferencesKey("desktopScaleFactor")] ?: 1.0f }

    /**
     * The number settings the first commit's IntSettingUpdater writes (its variants 0-6), each
     * stored under its property name.
     */
    @JvmField val backupAutoPullIntervalMinutes: Preferences.Key<Int> = intPreferencesKey("backupAutoPullIntervalMinutes")
    @JvmField val lastMediaServerPort: Preferences.Key<Int> = intPreferencesKey("lastMediaServerPort")
    @JvmField val prootIdleTimeoutMinutes: Preferences.Key<Int> = intPreferencesKey("prootIdleTimeoutMinutes")
    @JvmField val terminalFontSize: Preferences.Key<Int> = intPreferencesKey("terminalFontSize")
    @JvmField val terminalHorizontalPadding: Preferences.Key<Int> = intPreferencesKey("terminalHorizontalPadding")
    @JvmField val terminalScrollbackRows: Preferences.Key<Int> = intPreferencesKey("terminalScrollbackRows")
    @JvmField val toolbarMinButtonWidth: Preferences.Key<Int> = intPreferencesKey("toolbarMinButtonWidth")

    /** The screens' visibility the settings' Reorder dialog stores ("route=MODE" entries, AUTO left out). */
    @JvmField val tabVisibility: Preferences.Key<String> = stringPreferencesKey("tabVisibility")

    /** The idle timeout of the PRoot sessions in minutes, as the idle shutdown reads it; 0 (off) until one is stored. */
    val idleTimeoutMinutes: Flow<Int> = prefs.data.map { it[prootIdleTimeoutMinutes] ?: 0 }

    /** Stores the idle timeout through the first commit's IntSettingUpdater (variant 2: a negative count is stored as 0). */
    @Suppress("UNCHECKED_CAST")
    suspend fun persistIdleTimeout(minutes: Int) {
        prefs.edit(IntSettingUpdater(this, minutes, null, 2.toByte()) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun persistTimeoutV(value: Boolean) = flag("timeoutV", value)
    suspend fun persistKeyboardMode(value: Boolean) = flag("keyboardMode", value)
    suspend fun persistPrompt(value: Boolean) = flag("prompt", value)
    suspend fun persistAutoPull(value: Boolean) = flag("autoPull", value)
    suspend fun persistAutoCorrect(value: Boolean) = flag("autoCorrect", value)
    suspend fun showLinuxVmCard(value: Boolean) = flag("showLinuxVmCard", value)
    suspend fun waitFor(value: Boolean) = flag("waitFor", value)
    suspend fun sync(value: Boolean) = flag("sync", value)

    /** The mail rules screen's switch ([profileStateFlow]) and the mail tab's delete-to-bin choice ([deleteToBin]), stored. */
    suspend fun setProfileState(value: Boolean) = flag("profileStateFlow", value)

    suspend fun setDeleteToBin(value: Boolean) = flag("deleteToBin", value)

    /** The mail tab's zoom, as AppSettingsStore's zoomLevel reads it. */
    suspend fun setZoomLevel(value: Float) {
        prefs.edit { it[floatPreferencesKey("zoomLevel")] = value }
    }

    suspend fun persistThreeFinger(value: Int) {
        prefs.edit { it[intPreferencesKey("threeFinger")] = value }
    }

    suspend fun persistAllowedClients(value: String?) = text("allowedClients", value)
    suspend fun persistCollapsed(value: String?) = text("collapsed", value)
    suspend fun persistSnippet(value: String?) = text("snippet", value)
    suspend fun execute(value: String?) = text("execute", value)
    suspend fun runStateMachine(value: String?) = text("runStateMachine", value)
    /** Removes the saved app window whose id is [value] (`OpenRemoteDesktopContinuation` 1, the app window list's Delete). */
    suspend fun persistMailFontF(value: String?) {
        val key = stringPreferencesKey("appWindowDefs")
        prefs.edit { it[key] = AppWindowDefs(AppWindowDefs.parse(it[key] ?: "[]").defs.filter { def -> def.id != value }).toJson() }
    }
    suspend fun persistAmbiwidthP(value: String?) = text("ambiwidthP", value)
    suspend fun persistSessionName(value: String?) = text("sessionName", value)

    /** The text setting stored under [name], or null when unset. */
    suspend fun load(name: String?): String? = prefs.data.first()[stringPreferencesKey(name.orEmpty())]
    suspend fun fetch(name: String?): String? = load(name)

    /**
     * The toolbar's rows as the snippet tool (ToolCallCoroutine variant 5) reads them: the stored rows (a JSON array
     * of rows, each entry a built-in key by name or a custom key's label and sent text), else the two default rows.
     */
    val snippetLayoutFlow: Flow<ConfigHolder2> = prefs.data.map { p ->
        p[stringPreferencesKey("snippetLayout")]?.let { stored ->
            val rows = JSONArray(stored)
            ConfigHolder2(List(rows.length()) { r ->
                val row = rows.getJSONArray(r)
                List(row.length()) { i ->
                    val entry = row.getJSONObject(i)
                    if (entry.has("key")) KeyItemEntry(KeyItem.valueOf(entry.getString("key")))
                    else ComposeContent(entry.getString("label"), entry.getString("send"))
                }
            })
        } ?: ConfigHolder2(listOf(KeyItem.ROW1_KEYS.map { KeyItemEntry(it) }, KeyItem.ROW2_KEYS.map { KeyItemEntry(it) }))
    }

    /** The snippets kept off the rows (the snippet library), in stored order; empty until one is stored. */
    val snippetLibraryFlow: Flow<List<ComposeContent>> = prefs.data.map { p ->
        val stored = JSONArray(p[stringPreferencesKey("snippetLibrary")] ?: "[]")
        List(stored.length()) { i -> stored.getJSONObject(i).let { ComposeContent(it.getString("label"), it.getString("send")) } }
    }

    /** Stores the toolbar's rows, resuming [continuation] once written. */
    fun saveSnippetLayout(layout: ConfigHolder2, continuation: Continuation<Any?>): Any? {
        val rows = JSONArray()
        for (row in layout.rows) {
            rows.put(JSONArray(row.map { entry ->
                if (entry is KeyItemEntry) JSONObject().put("key", entry.key.name)
                else (entry as ComposeContent).let { JSONObject().put("label", it.label).put("send", it.value) }
            }))
        }
        return suspend { text("snippetLayout", rows.toString()) }.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** Stores the snippet library, resuming [continuation] once written. */
    fun saveSnippetLibrary(library: List<ComposeContent>, continuation: Continuation<Any?>): Any? {
        val stored = JSONArray(library.map { JSONObject().put("label", it.label).put("send", it.value) })
        return suspend { text("snippetLibrary", stored.toString()) }.startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun flag(name: String, value: Boolean) {
        prefs.edit { it[booleanPreferencesKey(name)] = value }
    }

    /** A null value removes the setting. */
    private suspend fun text(name: String, value: String?) {
        val key = stringPreferencesKey(name)
        prefs.edit { if (value == null) it.remove(key) else it[key] = value }
    }
}

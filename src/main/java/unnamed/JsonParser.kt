package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.concurrent.thread
import sh.haven.core.local.LocalSessionManager

/**
 * The MCP tool registry (start binding 16): the tools of its providers, listed and called by name
 * for the MCP server ([McpServer.registry]).
 */
class JsonParser(providers: Set<McpToolProvider>, @JvmField val context: Context) : ProgressReporter {
    @JvmField val providers: MutableList<McpToolProvider> = providers.toMutableList()

    /** ffmpeg for convert_media: start binding 109's, where the binding hands it over. */
    @JvmField var executor: ThemeProvider = ThemeProvider(context)

    /** Where the registry's background jobs (install_apk_from_url's download and install) run. */
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The install in flight (url, phase, bytes, totalBytes), for pollers; null when none runs. */
    @Volatile @JvmField var activeInstall: JSONObject? = null

    /** The last finished install's outcome (ok, installed, pending, message or error). */
    @Volatile @JvmField var lastInstall: JSONObject? = null

    /** The saved profiles (start binding 16 hands them over), whose labels the consent texts show. */
    @JvmField var profiles: ProfileRepository2? = null

    /** The MCP server offering these tools (its port and live client count), once one is set. */
    @JvmField var serverState: McpServer? = null

    /** The carrier the MCP server is reached through besides loopback (McpTunnelManager.publishCarrier sets it), null when none. */
    @Volatile @JvmField var servedVia: String? = null

    /** The carriers' states get_app_info reports: a colliding WireGuard tunnel, the near carrier. */
    @JvmField val state = McpCarrierState()

    /** [profileId]'s label, or the id itself when no saved profile has it. */
    fun profileLabel(profileId: String): String =
        profiles?.let { repo -> runBlocking { repo.findProfile(profileId) } }?.label ?: profileId

    /** Records the running install's [phase] and [bytes] of [total] (-1: unknown) for [url]. */
    fun reportProgress(url: String, phase: String, bytes: Long = 0L, total: Long = -1L) =
        recordProgress("url", url, phase, bytes, total)

    /** The same for an install named by [name] (a version), as DownloadProgressCallback reports it. */
    override fun reportProgress(bytes: Long, total: Long, name: String, phase: String) =
        recordProgress("version", name, phase, bytes, total)

    private fun recordProgress(key: String, source: String, phase: String, bytes: Long, total: Long) {
        val progress = JSONObject().put(key, source).put("phase", phase).put("bytes", bytes)
        if (total >= 0) progress.put("totalBytes", total)
        activeInstall = progress.put("updatedAt", System.currentTimeMillis())
    }

    /**
     * Runs [command] under `sh -c`, through Shizuku's shell where Shizuku is ready; a [privileged]
     * command (one that needs the shell user, as logcat of other apps does) fails without it.
     * A command that exits non-zero with nothing on stdout fails with its stderr, named by [label].
     */
    fun runShell(command: String, label: String, privileged: Boolean): CommandResult {
        val shizuku = ShizukuShell.isInstalled() && ShizukuShell.hasPermission()
        if (privileged && !shizuku) {
            rpcError(JsonRpcError.INTERNAL_ERROR, "$label needs Shizuku, which is not running or not permitted")
        }
        val process = if (shizuku) ShizukuShell.exec(command) else ShizukuShell.runShellCommand(command)
        process.outputStream.close()
        var stderr = ""
        val errReader = thread(isDaemon = true) { stderr = process.errorStream.bufferedReader().readText() }
        val stdout = process.inputStream.bufferedReader().readText()
        val exitCode = process.waitFor()
        errReader.join()
        if (exitCode != 0 && stdout.isEmpty()) {
            rpcError(JsonRpcError.INTERNAL_ERROR, "$label failed (exit $exitCode): ${stderr.trim()}")
        }
        return CommandResult(stdout, stderr, exitCode)
    }

    /** [runShell] under the name the grant/command callers use. */
    fun execute(command: String, label: String, privileged: Boolean): CommandResult = runShell(command, label, privileged)

    /**
     * With the UI tools (HavenUiToolHandler) over [touchInjector], the standing policies of
     * [sessionHolder] and the prompts of [consent]; a standing policy may cover any tool listed here.
     */
    constructor(
        providers: Set<McpToolProvider>, context: Context, touchInjector: WindowTouchInjector,
        sessionHolder: PolicyStore, consent: ConsentManager,
    ) : this(providers, context) {
        this.providers.add(HavenUiToolHandler(context, touchInjector, sessionHolder, consent,
            { callingClient.get() }, { listTools().mapTo(LinkedHashSet()) { it.name } }))
    }

    /**
     * As start binding 16 builds it: [providers] are its twelve tool providers, the UI tools run over
     * [touchInjector], [sessionHolder] and [consent] as above, and [disabledTools] are kept out of the
     * server's list and calls. The other dependencies are those of the registry's own tools, whose
     * tools are [RegistryTools] (ffmpeg from [themes]); the other handlers wait in src/unbuilt
     * (PendingActionFormatter, BackendApkInstaller) and no tool here uses the rest of them yet.
     */
    internal constructor(
        providers: Set<McpToolProvider>, context: Context, profiles: ProfileRepository2,
        registry: LiveClientRegistry, sessionGroup: SessionGroup, mailSessions: MailSessionManager,
        streamServer: SftpStreamServer, search: StringSearch, themes: ThemeProvider, settings: AppSettingsStore,
        resources: ResourceStore, localSessions: LocalSessionManager, uiBus: UiBus, transports: TransportSelector,
        terminalSessions: TerminalSessionStore, connectionLog: ConnectionLogRepository, rules: RuleStore,
        mailRules: MailRuleRepository, mailWatcher: MailWatcher, smtp: SmtpAccountStore, profileGate: ProfileGate,
        logWriter: LogEntryWriter, events: EventTracker, usbConnection: UsbConnection, usbIp: UsbIpServer,
        stateMachine: StateMachine, hosts: HostRegistry, usbRedir: UsbRedirServer,
        notifyServer: NotifyServerController, flags: SessionStore, touchInjector: WindowTouchInjector,
        sessionHolder: PolicyStore, shortcuts: KeyboardShortcuts, localState: LocalStateHolder,
        chat: ChatRepository, tunnels: TunnelResolver, disabledTools: McpDisabledToolsRepository,
        consent: ConsentManager, files: FileLoader, bitmaps: BitmapProcessor, adb: WirelessAdbBridge,
    ) : this(providers, context, touchInjector, sessionHolder, consent) {
        this.disabledTools = disabledTools
        this.executor = themes
        this.testService = ConnectivityTestService(connectionLog)
        this.profiles = profiles
        this.providers.add(RegistryTools(this))
        this.providers.add(AdbPairingTools(context, adb))
    }

    /** The connection log a finished stream run is reported to (SftpDeleteContinuation's label 0). */
    lateinit var testService: ConnectivityTestService

    /** The tools the user switched off (binding 123), which the server neither lists nor runs. */
    @JvmField var disabledTools: McpDisabledToolsRepository? = null

    /** Every provider's tools, in provider order. */
    fun listTools(): List<ChatToolSpec> = providers.flatMap { it.toolSpecs() }

    /** Runs [name] on the provider that serves it; a JSONObject result is handed on as its text. */
    suspend fun callTool(name: String, args: JSONObject): McpToolResult {
        val provider = providers.firstOrNull { p -> p.toolSpecs().any { it.name == name } }
        return when (val result = provider?.let { withContext(Dispatchers.IO) { it.callTool(name, args) } }) {
            null -> McpToolResult("Unknown tool: $name", true)
            is McpToolResult -> result
            else -> McpToolResult(result.toString(), false)
        }
    }

    /**
     * The consent prompt's text for a call of [name]: the first provider's wording for it (run_command's is the
     * profile tools' ConfirmMessageFunction kind 3), or null when none has one.
     */
    fun consentSummary(name: String, args: JSONObject): String? =
        providers.firstNotNullOfOrNull { it.consentSummary(name, args) }

    /** The consent mode of [name]'s own definition (ToolDefinition.policy), or null when its provider gives none. */
    fun consentPolicy(name: String): ConsentMode? = providers.firstNotNullOfOrNull { it.consentPolicy(name) }

    companion object {
        /** [reportProgress] as ToolCallHandler calls it: [mask] bit 4 (value 4) leaves the total unknown. */
        @JvmStatic
        fun reportProgress(host: JsonParser, url: String, phase: String, bytes: Long, mask: Int) =
            host.reportProgress(url, phase, if ((mask and 4) != 0) 0L else bytes)

        /** The client whose call is running; the MCP server sets it for each tools/call. */
        @JvmField val callingClient = ThreadLocal<String?>()
    }
}

/** A shell command's end: what it printed on [stdout] and [stderr], and its [exitCode]. */
class CommandResult(@JvmField val stdout: String, @JvmField val stderr: String, @JvmField val exitCode: Int)

/**
 * The registry's own tools, each run by ToolCallHandler (its kind in brackets): convert_media [0]
 * (ffmpeg), install_apk_from_url [1] (a background download and install) and read_logcat [2].
 * Their schemas and consent texts are ToolSchemaBuilder kinds 23/24 and 5/6.
 */
class RegistryTools(private val host: JsonParser) : ToolProvider {
    override fun toolDefinitions(): LinkedHashMap<String, ToolDefinition> = linkedMapOf(
        "convert_media" to ToolDefinition(
            description = "Convert or transcode a media file with the app's ffmpeg into the app cache; " +
                "returns outputPath, sizeBytes and durationMs.",
            inputSchema = schema(23),
            consent = ConsentPolicy.EVERY_CALL,
            consentSummary = { args -> ToolSchemaBuilder(24.toByte()).invoke(args) as String },
            handler = { args -> run(args, 0) },
        ),
        "install_apk_from_url" to ToolDefinition(
            description = "Download an APK from an http(s) URL and install it in the background; " +
                "poll get_app_info for activeInstall/lastInstall.",
            inputSchema = jsonSchema {
                put("type", "object")
                put("properties", JSONObject().put("url", JSONObject().put("type", "string")
                    .put("description", "http(s) URL of the APK.")))
                put("required", org.json.JSONArray().put("url"))
            },
            consent = ConsentPolicy.EVERY_CALL,
            consentSummary = { args -> "Install the APK from " + args.optString("url") + "?" },
            handler = { args -> run(args, 1) },
        ),
        "read_logcat" to ToolDefinition(
            description = "Read recent Android log lines (logcat -d) via Shizuku, optionally for one app or pid.",
            inputSchema = schema(5),
            consent = ConsentPolicy.ONCE_PER_SESSION,
            consentSummary = { args -> ToolSchemaBuilder(6.toByte()).invoke(args) as String },
            handler = { args -> run(args, 2) },
        ),
    ).apply { putAll(developerTools()) }

    /**
     * DeveloperActions' tools (its variant in brackets): enable_wireless_debugging [0],
     * get_app_info [1], stop_mcp_server [2], get_process_exits [3], read_clipboard [4] and
     * open_developer_options [5]. None takes arguments.
     */
    private fun developerTools(): LinkedHashMap<String, ToolDefinition> {
        fun tool(description: String, variant: Int, consent: ConsentPolicy, summary: String?) = ToolDefinition(
            description = description,
            inputSchema = jsonSchema { put("type", "object"); put("properties", JSONObject()) },
            consent = consent,
            consentSummary = summary?.let { text -> { _: JSONObject -> text } },
            handler = { args -> developer(args, variant) },
        )
        return linkedMapOf(
            "enable_wireless_debugging" to tool("Turn on wireless debugging (via Shizuku) and report the device's " +
                "IP and adb port.", 0, ConsentPolicy.EVERY_CALL, "Turn on wireless debugging?"),
            "get_app_info" to tool("The app's version and capabilities, the background install's " +
                "activeInstall/lastInstall and the MCP carriers.", 1, ConsentPolicy.NEVER, null),
            "stop_mcp_server" to tool("Stop this MCP server.", 2, ConsentPolicy.EVERY_CALL, "Stop the MCP server?"),
            "get_process_exits" to tool("The app's recorded abnormal process exits (Android 11+), newest first.",
                3, ConsentPolicy.NEVER, null),
            "read_clipboard" to tool("Read the clipboard's text.", 4, ConsentPolicy.EVERY_CALL, "Read the clipboard?"),
            "open_developer_options" to tool("Open the system's Developer Options screen.", 5,
                ConsentPolicy.ONCE_PER_SESSION, "Open Developer Options?"),
        )
    }

    private suspend fun developer(args: JSONObject, variant: Int): Any? = coroutineScope {
        val scope = this
        withContext(Dispatchers.IO) {
            suspendCoroutineUninterceptedOrReturn<Any?> { c ->
                DeveloperActions(host, c, variant.toByte()).invoke(if (variant == 0) scope else args, c)
            }
        }
    }

    private fun schema(kind: Int): JSONObject =
        JsonSchemaBuilder().also { ToolSchemaBuilder(kind.toByte()).invoke(it) }.build()

    private suspend fun run(args: JSONObject, kind: Int): Any? = coroutineScope {
        val scope = this
        withContext(Dispatchers.IO) {
            suspendCoroutineUninterceptedOrReturn<Any?> { c ->
                ToolCallHandler(args, host, null, kind.toByte()).invoke(scope, c)
            }
        }
    }
}

/** Where a download's progress goes: [bytes] of [total] for [name] in [phase] (the registry's activeInstall). */
interface ProgressReporter {
    fun reportProgress(bytes: Long, total: Long, name: String, phase: String)
}

package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import sh.haven.core.local.LocalSessionManager

/**
 * The MCP tool registry (start binding 16): the tools of its providers, listed and called by name
 * for the MCP server ([McpServer.registry]).
 */
class JsonParser(providers: Set<McpToolProvider>, @JvmField val context: Context) {
    @JvmField val providers: MutableList<McpToolProvider> = providers.toMutableList()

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
     * handlers wait in src/unbuilt (ToolCallHandler, PendingActionFormatter, BackendApkInstaller); no
     * tool here uses them yet.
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
        this.providers.add(AdbPairingTools(context))
    }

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

    companion object {
        /** The client whose call is running; the MCP server sets it for each tools/call. */
        @JvmField val callingClient = ThreadLocal<String?>()
    }
}

package unnamed

import android.content.Context
import java.net.ServerSocket
import java.net.Socket

/**
 * The MCP server as the app builds it (start binding 0, HavenApp.mcpServer): an [McpServer] whose
 * tools come from the tool registry [parser], whose calls go to the audit log of [bundle], and
 * whose listener accepts through McpServerLambda (kind 0; each client on a worker of kind 1).
 */
open class AgentContext internal constructor(
    @JvmField val context: Context,
    @JvmField val settings: AppSettingsStore,
    @JvmField val bundle: ContextBundle,
    consentManager: ConsentManager,
    private val tunnelStore: TunnelConfigStore,
    @JvmField val callDispatcher: CallDispatcher,
    @JvmField val localState: LocalStateHolder,
    telemetry: TelemetryClient,
    @JvmField val parser: JsonParser,
    @JvmField val certificates: TlsCertificateManager,
) : McpServer(consentManager, telemetry, bundle.dao, null) {
    init {
        registry = parser
    }

    override fun acceptOn(socket: ServerSocket): Thread =
        ViewUtilsKt.newWorkerThread("mcp", McpServerLambda(this, socket, "mcp", TunnelType.DEVICE, 0), 21)

    /** Answers one client's requests; [tunnel] is the listener it came in on. */
    fun serve(socket: Socket, tunnel: TunnelType) = serve(socket)
}

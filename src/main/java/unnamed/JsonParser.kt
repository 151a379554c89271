package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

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

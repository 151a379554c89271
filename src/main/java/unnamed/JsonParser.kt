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
    @JvmField val providers: List<McpToolProvider> = providers.toList()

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
}

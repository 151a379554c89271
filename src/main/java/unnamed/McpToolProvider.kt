package unnamed

import org.json.JSONObject

/** One tool provider of the MCP tool registry ([JsonParser]): the tools it serves and how it runs them. */
interface McpToolProvider {
    /** The tools this provider serves. */
    fun toolSpecs(): List<ChatToolSpec>

    /**
     * Runs [name] with [args] (on an IO thread); gives a JSONObject or an [McpToolResult], or null when
     * [name] is none of this provider's tools.
     */
    suspend fun callTool(name: String, args: JSONObject): Any?

    /** The text the user's consent prompt shows for a call of [name] with [args]; null: the server's own. */
    fun consentSummary(name: String, args: JSONObject): String? = null

    /** The consent mode [name]'s own definition asks its calls with; null: the server's. */
    fun consentPolicy(name: String): ConsentMode? = null

    companion object {
        /** A tool that takes no arguments. */
        @JvmStatic
        fun noArgs(name: String, description: String) =
            ChatToolSpec(name, description, "{\"type\":\"object\",\"properties\":{}}")
    }
}

package unnamed

/** A source of status lines (McpStatusProvider shows the MCP server's): [lines] now, [refresh] resets it. */
interface StatusSource {
    fun lines(): List<StatusLine>

    fun refresh()
}

/** One status line's text. */
data class StatusLine(@JvmField val text: String)

/** The MCP server's call status: calls running now, the tool of the latest, the last failure's message. */
data class ValueStateFlowValue(
    @JvmField val activeCalls: Int,
    @JvmField val toolName: String?,
    @JvmField val lastError: String?,
)

package unnamed

/** The name MainActivity and ScreenContentLambda5 give the MCP server's local state (start binding 13, [LocalStateHolder]). */
interface McpStatusHolder

package unnamed

/** The MCP server's local state singleton (DI case 13), built with no arguments. */
class LocalStateHolder : McpStatusHolder

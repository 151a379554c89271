package unnamed

/** Who made a saved app window: the user, or an agent through the MCP tools. */
enum class WindowKind { USER, AGENT }

package unnamed

/** The app's agent consent manager (start binding 5): the consent gate the MCP server and tools ask. */
class ConsentManager : ConsentGate()

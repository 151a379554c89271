package unnamed

/** The MCP server's per-profile gate (DI case 118): the live clients it guards and the consent it asks. */
class ProfileGate(@JvmField val liveClients: LiveClientRegistry, @JvmField val consent: ConsentManager) {
    companion object
}

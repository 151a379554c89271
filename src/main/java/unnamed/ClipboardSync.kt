package unnamed

/** The MCP server's clipboard hand-over (DI case 129): the live clients, profiles, settings and local state it uses. */
class ClipboardSync(
    @JvmField val liveClients: LiveClientRegistry,
    @JvmField val profiles: ProfileRepository2,
    @JvmField val settings: AppSettingsStore,
    @JvmField val localState: LocalStateHolder,
)

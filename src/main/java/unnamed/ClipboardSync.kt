package unnamed

/** DI case 129's class under the name the provider gives it: the MCP tunnel manager. */
class ClipboardSync(
    liveClients: LiveClientRegistry,
    profiles: ProfileRepository2,
    settings: AppSettingsStore,
    localState: LocalStateHolder,
) : McpTunnelManager(liveClients, profiles, settings, localState)

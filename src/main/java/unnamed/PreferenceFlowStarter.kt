package unnamed

import sh.haven.app.HavenApp

/**
 * HavenApp's collectors of two MCP settings that share the lifecycle's [state]: kind 0, the port,
 * restarts a running server on the new port; kind 1, the consent mode (a ConsentMode name), applies
 * to the next tool call (an unknown name is ignored).
 */
class PreferenceFlowStarter(
    @JvmField val state: CodePromptState,
    @JvmField val app: HavenApp,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val kind: Byte,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        val server = app.getMcpServer().get() as McpServer
        if (kind.toInt() == 0) {
            server.port = (value as Number).toInt()
            McpLifecycleContinuation.restartIfRunning(state, server)
        } else {
            val mode = ConsentMode.entries.firstOrNull { it.name == value } ?: return
            server.consentMode = mode
        }
    }
}

package unnamed

import kotlin.jvm.internal.Ref
import sh.haven.app.HavenApp

/**
 * HavenApp's collector of the MCP settings (partial: kind 0, the enabled setting; the whole class,
 * of another version, waits in src/unbuilt). On true it starts the MCP server and the keep-alive
 * service and marks [state]; on false, once started, it clears [state] and stops the server.
 */
class McpLifecycleContinuation(
    @JvmField val app: HavenApp,
    @JvmField val state: Ref.BooleanRef,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val variant: Byte,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        if (value as Boolean) {
            (app.getMcpServer().get() as McpServer).start()
            state.element = true
            app.startKeepAliveService()
        } else if (state.element) {
            state.element = false
            val server = app.getMcpServer().get() as McpServer
            synchronized(server.lock) { server.stop() }
        }
    }
}

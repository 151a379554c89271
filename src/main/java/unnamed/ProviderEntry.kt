package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * A status source of the session registry (SessionGroup's builder set) over a lazily built
 * service: kind 0 the tunnels ([CallDispatcher], start binding 7), active while one is starting
 * or running; kind 1 the MCP server ([McpServer], start binding 0), active while it listens.
 */
class ProviderEntry(@JvmField val service: LazyRef<*>, @JvmField val kind: Byte) : ObservableCondition {

    override fun evaluate(): Boolean = when (kind.toInt()) {
        0 -> (service.get() as CallDispatcher).entries.value.values.any { it == TunnelState.STARTING || it == TunnelState.RUNNING }
        else -> (service.get() as McpServer).running
    }

    /** Emits when [evaluate] may have changed: the tunnels' states, or the server's endpoint (set on start, cleared on stop). */
    override fun observe(): Flow<*> = when (kind.toInt()) {
        0 -> (service.get() as CallDispatcher).entries
        else -> (service.get() as McpServer).endpointUrl
    }
}

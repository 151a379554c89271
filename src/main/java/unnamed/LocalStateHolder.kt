package unnamed

import java.util.SortedSet
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The MCP server's local state singleton (DI case 13), built with no arguments: the loopback ports
 * guest services listen on, which the MCP tunnel forwards too.
 */
class LocalStateHolder : McpStatusHolder {
    /** The guest services' listening ports. */
    @JvmField val ports = MutableStateFlow<SortedSet<Int>>(sortedSetOf())

    /** The guest ports listening now. */
    fun activePorts(): Set<Int> = ports.value
}

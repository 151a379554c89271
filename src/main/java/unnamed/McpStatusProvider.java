/*
 * Builds at most one status line for the MCP agent server. It reads the agent context through a
 * lazy reference and the server's status StateFlow; refresh resets that context under its lock.
 */
package unnamed;

import java.util.List;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.collections.EmptyList;

public final class McpStatusProvider implements StatusSource {
    public final LazyRef agentRef;
    public final McpServer server;

    public McpStatusProvider(LazyRef agentRef, McpServer server) {
        this.agentRef = agentRef;
        this.server = server;
    }

    @Override // unnamed.StatusSource
    public final List lines() {
        String line;
        // With the agent disabled, returns EmptyList.INSTANCE without reading the server status.
        if (!((AgentContext) this.agentRef.get()).enabled) {
            return EmptyList.INSTANCE;
        }
        // Reads one snapshot of the current value; later status changes show up only on the next
        // call to lines.
        ValueStateFlowValue state = (ValueStateFlowValue) ((StateFlow) this.server.status.flow).getValue();
        int activeCalls = state.activeCalls;
        // Example: 3 active calls with no tool name gives "MCP: running tool", then a suffix built
        // from " +" and 2, then an ellipsis. With 1 call the suffix is empty.
        if (activeCalls > 0) {
            String toolName = state.toolName;
            if (toolName == null) {
                toolName = "tool";
            }
            line = Strings.concatAll("MCP: running ", toolName, activeCalls > 1 ? Strings.concatInt(" +", activeCalls - 1) : "", "\u2026");
        } else {
            String lastError = state.lastError;
            // With no active calls, the line shows the last error if one is recorded, and
            // otherwise a fixed label.
            line = lastError != null ? "MCP idle \u00b7 last error: ".concat(lastError) : "MCP agent endpoint";
        }
        return AndroidHelpers.singleItemList(new StatusLine(line));
    }

    @Override // unnamed.StatusSource
    public final void refresh() {
        AgentContext agentContext = (AgentContext) this.agentRef.get();
        // Holding the context's lock keeps the reset from interleaving with other code that
        // synchronizes on it.
        synchronized (agentContext.lock) {
            agentContext.reset();
        }
    }
}

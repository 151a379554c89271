package unnamed;

import kotlinx.coroutines.flow.Flow;

/**
 * A status source of the session registry (the start's builder set: the desktop state, the tunnel
 * manager, the MCP server): whether it is active now, and a flow that emits when that may change.
 */
public interface ObservableCondition {
    boolean evaluate();

    Flow observe();
}

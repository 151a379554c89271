package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * A gate answered by a flow: await suspends for the flow's first value (kotlinx's Flow.first).
 * An instance is a setting's flow (the settings store's switches), handed on to the flow it wraps.
 */
public class AuthGate implements Flow {
    private final Flow flow;

    public AuthGate(Flow flow) {
        this.flow = flow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object await(Flow gate, Continuation continuation) {
        return FlowKt.first(gate, continuation);
    }
}

package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** A gate answered by a flow: await suspends for the flow's first value (kotlinx's Flow.first). */
public class AuthGate {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object await(Flow gate, Continuation continuation) {
        return FlowKt.first(gate, continuation);
    }
}

package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** State holders the RDP tab state starts from. */
public final class StateFactory {
    /** kotlinx's MutableStateFlow(value). */
    public static MutableStateFlow<Object> create(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}

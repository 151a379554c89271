package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateHolder3 {
    public final AnimationSpec2 config;
    public final MutableStateFlow stateFlow;

    public StateHolder3(AnimationSpec2 config) {
        this.config = config;
        // The flow starts holding the empty list, so collectors first see no items.
        this.stateFlow = MutableStates.create(EmptyList.INSTANCE);
    }
}

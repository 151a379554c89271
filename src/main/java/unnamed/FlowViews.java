package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/** kotlinx's flow helpers as the code calls them: asStateFlow gives the read-only view (a FlowView). */
public final class FlowViews {
    private FlowViews() {
    }

    public static StateFlow asStateFlow(ValueHolderStateFlow flow) {
        return new FlowView(flow);
    }
}

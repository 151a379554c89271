/*
 * Exposes the given session's state adapter as a view-model item.
 */
package unnamed;

public final class StateHolder
extends ViewModelItem {
    public final FlowStateAdapter delegate;

    public StateHolder(CallDispatcher session) {
        super();
        this.delegate = session.stateAdapter;
    }
}

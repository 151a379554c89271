/*
 * Moves one lifecycle observer, taken from a map entry, step by step toward the registry's target
 * state, dispatching one event per step. Variant 0 walks the observer down while its state is
 * above the target; any other variant walks it up while its state is below. A walk stops early if
 * the registry is interrupted or the observer is no longer in stateHolder's map. Each step pushes
 * a state onto registry.pending before dispatching and pops it afterward, so pending holds the
 * transition in progress.
 */
package unnamed;

import java.util.Map;
import androidx.lifecycle.Lifecycle;

public final class LifecycleStateSyncAction implements ResultCallback3 {
    public final byte variant;
    public final LifecycleStateRegistry registry;
    public final Provider2 provider;

    public LifecycleStateSyncAction(LifecycleStateRegistry lifecycleRegistry, Provider2 provider2, byte b) {
        this.variant = b;
        registry = lifecycleRegistry;
        provider = provider2;
    }

    @Override // unnamed.ResultCallback3
    public final Object invoke(Object p0) {
        switch (this.variant) {
            case 0:
                Map.Entry entry = (Map.Entry) p0;
                entry.getClass();
                ObserverHandle observerHandle = (ObserverHandle) entry.getKey();
                ObserverState observerState = (ObserverState) entry.getValue();
                // The loop moves one event per pass rather than jumping to the target. If each
                // dispatch moves the state one step, going from ordinal 4 to a target of ordinal 2
                // sends ON_PAUSE, then ON_STOP.
                while (observerState.state.compareTo(registry.targetState) > 0 && !registry.interrupted) {
                    CanvasState canvasState = registry.stateHolder;
                    canvasState.getClass();
                    observerHandle.getClass();
                    // An observer removed during an earlier dispatch is left where it is, and the
                    // loop ends without error.
                    if (!((SlotMap) canvasState.map).contains(observerHandle)) {
                        break;
                    }
                    // Event that moves the observer one state down
                    Lifecycle.Event downFrom;
                    // Ordinals 2, 3 and 4 map to ON_DESTROY, ON_STOP and ON_PAUSE; any other
                    // ordinal has no downward event.
                    switch (observerState.state.ordinal()) {
                        case 2:
                            downFrom = Lifecycle.Event.ON_DESTROY;
                            break;
                        case 3:
                            downFrom = Lifecycle.Event.ON_STOP;
                            break;
                        case 4:
                            downFrom = Lifecycle.Event.ON_PAUSE;
                            break;
                        default:
                            downFrom = null;
                            break;
                    }
                    if (downFrom == null) {
                        // A state with no event in this direction is reported through
                        // Checks.failWith, and invoke then returns null instead of
                        // UnitHolder.INSTANCE.
                        Checks.failWith(observerState.state, "no event down from ");
                        return null;
                    }
                    // Going down pushes the event's target state, which is the state being
                    // entered.
                    registry.pending.add(downFrom.getTargetState());
                    observerState.dispatchEvent(provider, downFrom);
                    MutableLists.removeLast(registry.pending);
                }
                return UnitHolder.INSTANCE;

            default:
                Map.Entry entry2 = (Map.Entry) p0;
                entry2.getClass();
                ObserverHandle observerHandle2 = (ObserverHandle) entry2.getKey();
                ObserverState observerState2 = (ObserverState) entry2.getValue();
                while (observerState2.state.compareTo(registry.targetState) < 0 && !registry.interrupted) {
                    CanvasState canvasState2 = registry.stateHolder;
                    canvasState2.getClass();
                    observerHandle2.getClass();
                    if (!((SlotMap) canvasState2.map).contains(observerHandle2)) {
                        break;
                    }
                    // Going up pushes the current state instead, and does so before the event is
                    // chosen.
                    registry.pending.add(observerState2.state);
                    // Event that moves the observer one state up
                    Lifecycle.Event upFrom;
                    // Ordinals 1, 2 and 3 map to ON_CREATE, ON_START and ON_RESUME.
                    switch (observerState2.state.ordinal()) {
                        case 1:
                            upFrom = Lifecycle.Event.ON_CREATE;
                            break;
                        case 2:
                            upFrom = Lifecycle.Event.ON_START;
                            break;
                        case 3:
                            upFrom = Lifecycle.Event.ON_RESUME;
                            break;
                        default:
                            upFrom = null;
                            break;
                    }
                    if (upFrom == null) {
                        Checks.failWith(observerState2.state, "no event up from ");
                        return null;
                    }
                    observerState2.dispatchEvent(provider, upFrom);
                    MutableLists.removeLast(registry.pending);
                }
                return UnitHolder.INSTANCE;
        }
    }
}

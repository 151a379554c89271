/*
 * Flow that hands collection to an upstream flow through a wrapping collector chosen by a byte id.
 * The wrapper is given the downstream emitter and the stored action function, so each upstream
 * value passes through the wrapper before it reaches the action and the emitter.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class DelegatingFlow implements Flow {
    /**
     * 0 selects the BackgroundDropNotifier wrapper; every other value selects StateEmitter2.
     */
    public final byte id;
    public final Flow upstream;
    public final Function2 action;

    public DelegatingFlow(Flow upstream, Function2 action, byte id) {
        this.id = id;
        this.upstream = upstream;
        this.action = action;
    }

    @Override
    public final Object collect(FlowCollector emitter, Continuation continuation) {
        byte id = this.id;
        UnitHolder unit = UnitHolder.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Function2 action = this.action;
        Flow upstream = this.upstream;
        // The suspension marker is passed through; any other result completes with unit.
        switch (id) {
            case 0:
                // A new AuthState is created on each collect call, so separate collections never
                // share one.
                AuthState authState = new AuthState();
                Object result = upstream.collect(new BackgroundDropNotifier(authState, emitter, action, (byte) 4), continuation);
                if (result != suspended) {
                    result = unit;
                }
                return result;
            default:
                Object emitted = upstream.collect(new StateEmitter2(emitter, action, (byte) 8), continuation);
                if (emitted != suspended) {
                    emitted = unit;
                }
                return emitted;
        }
    }
}

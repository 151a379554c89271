/*
 * Adapts a source flow in one of two ways, chosen by mode. Mode 0 combines the source with a
 * second flow passed as the argument, using the transform as a three-argument function. Any other
 * mode collects the source through a BackgroundDropNotifier that wraps the collector, the argument
 * as a Database, and the transform. Either path hands back the suspension marker when the inner
 * call suspends and the unit value otherwise.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

public final class FlowWrapper
implements Flow {
    public final byte mode;
    public final Flow source;
    public final Object argument;
    public final Callable2 transform;

    public FlowWrapper(Flow source, Object argument, Callable2 transform, byte mode) {
        this.mode = mode;
        this.source = source;
        this.argument = argument;
        this.transform = transform;
    }

    @Override
    public final Object a(Flow collector, Continuation continuation) {
        Object result;
        byte mode = this.mode;
        Object unit = UnitHolder.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Callable2 transform = this.transform;
        Object argument = this.argument;
        Flow source = this.source;
        // The default branch always returns, so only mode 0 falls through the empty case to the
        // combine below.
        switch (mode) {
            default: {
                result = source.a(new BackgroundDropNotifier(collector, (Database) argument, (ResultCallback3) transform, (byte) 5), continuation);
                // The suspension marker is passed up unchanged so the caller can resume later; any
                // completed result is replaced by the unit value.
                if (result == coroutineSingletons) {
                    return result;
                }
                return unit;
            }
            case 0:
        }
        Flow[] flowArray = new Flow[]{source, (Flow) argument};
        result = CommonUtils.combine(continuation, collector, FlowDefaults.ARRAY_FACTORY, new SuspendInvokeCollector((TriFunction) transform, null, (byte) 4), flowArray);
        return result == coroutineSingletons ? result : unit;
    }
}

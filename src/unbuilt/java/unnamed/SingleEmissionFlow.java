/*
 * Flow wrapper that collects the upstream through an EmissionCollector, which shares a holder
 * starting at ColorScheme.EMPTY for each collection.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SingleEmissionFlow implements Flow {
    public final Flow upstream;

    public SingleEmissionFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector emitter, Continuation continuation) {
        ValueHolder7 obj = new ValueHolder7();
        obj.value = ColorScheme.EMPTY;
        EmissionCollector collector = new EmissionCollector(this, obj, emitter);
        Object result = upstream.collect(collector, continuation);
        // The suspended marker is passed back so the caller suspends; normal completion returns
        // unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return UnitHolder.INSTANCE;
    }
}

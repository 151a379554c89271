/*
 * Wraps another Marker so that it can be collected as a Flow: collect forwards straight to the
 * delegate, and createChild builds a derived flow from this wrapper through
 * Objects2.createChildFlow with the given context, index and overflow policy. The job field is set
 * to null and never assigned again.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowWrapper2 implements Marker, Flow, CanvasFactory {
    public final Marker delegate;
    private final pq3 job;

    public FlowWrapper2(final MarkerImpl delegate) {
        this.delegate = delegate;
        this.job = null;
    }

    @Override
    public final Object collect(final FlowCollector collector, final Continuation completion) {
        return this.delegate.collect(collector, completion);
    }

    @Override
    public final Flow createChild(final CoroutineContext parent, final int index, final OverflowPolicy strategy) {
        return Objects2.createChildFlow(this, parent, index, strategy);
    }
}

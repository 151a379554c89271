package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/** A kotlinx StateFlow seen under the app's read-only flow name; every call hands on to it. */
public final class FlowView implements StateStream {
    public final StateFlow<?> flow;

    public FlowView(StateFlow<?> flow) {
        this.flow = flow;
    }

    @Override
    public Object getValue() {
        return flow.getValue();
    }

    @Override
    public List getReplayCache() {
        return flow.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FlowView && ((FlowView) other).flow.equals(flow);
    }

    @Override
    public int hashCode() {
        return flow.hashCode();
    }

    @Override
    public String toString() {
        return flow.toString();
    }
}

package unnamed;

import kotlin.jvm.functions.Function2;

public final class DataFlowWrapper implements FlowSource {

    public final FlowSource upstream;

    public DataFlowWrapper(FlowSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public final DataStream getData() {
        return upstream.getData();
    }

    @Override
    public final Object collect(Function2 collector, ContinuationImpl3 $completion) {
        // Each collect call wraps the collector anew. getData passes straight through without
        // wrapping.
        ScopedSuspendAction upWrapper = new ScopedSuspendAction(collector, null, (byte) 0);
        return upstream.collect(upWrapper, $completion);
    }
}

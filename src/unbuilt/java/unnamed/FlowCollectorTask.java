/*
 * Merges several flows into one. start opens a producer coroutine over a channel sized by
 * capacity, in the scope's context combined with this.context. collect launches one child
 * coroutine per flow, all feeding the same ChannelCollector, so their values interleave in arrival
 * order. withContext makes a copy over the same flows with new settings.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.CoroutineStart;

public final class FlowCollectorTask extends CombinedFlow {

    public final Iterable items;

    public FlowCollectorTask(Iterable flows, CoroutineContext context, int capacity, OverflowPolicy overflowPolicy) {
        super(context, capacity, overflowPolicy);
        this.items = flows;
    }

    @Override
    public final Object collect(ProducerCoroutine flowCollector, Continuation continuation) {
        ChannelCollector internalFlowCollector = new ChannelCollector(flowCollector);
        // Unchecked cast; each element of items must be a Flow or iteration throws
        // ClassCastException.
        for (Flow flow : (Iterable<Flow>) this.items) {
            CoroutineLauncher.launch(flowCollector, null, null, new LaunchBody(flow, internalFlowCollector, (Continuation) null, (byte) 11), 3);
        }
        // Returns as soon as every child is launched; the children run in the producer's scope,
        // which outlives this call.
        return UnitHolder.INSTANCE;
    }

    @Override
    public final CombinedFlow withContext(CoroutineContext coroutineContext, int capacity, OverflowPolicy overflowPolicy) {
        return new FlowCollectorTask(this.items, coroutineContext, capacity, overflowPolicy);
    }

    @Override
    public final CoroutineJob start(CoroutineScope coroutineScope) {
        LaunchBody launchBody = new LaunchBody(this, (Continuation) null, (byte) 9);
        // The channel always uses SUSPEND, whatever overflow policy this instance holds.
        ChannelFactory produce = AndroidHelpers.createChannel(this.capacity, OverflowPolicy.SUSPEND, null, 4);
        CoroutineContext childContext = DelayKt2.newCoroutineContext(coroutineScope, this.context);
        ProducerCoroutine coroutine = new ProducerCoroutine(childContext, produce);
        // The coroutine is passed as both the start receiver and the producer scope that collect
        // later launches into.
        coroutine.start(CoroutineStart.DEFAULT, coroutine, launchBody);
        return coroutine;
    }
}

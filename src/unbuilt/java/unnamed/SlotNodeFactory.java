/*
 * Channel-backed flow operator over an upstream flow. create builds a copy on the same upstream
 * with the given context, capacity and overflow policy, and getFlow exposes that upstream.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;

public final class SlotNodeFactory extends ChannelBase {

    @Override
    public final CombinedFlow create(CoroutineContext context, int capacity, OverflowPolicy onBufferOverflow) {
        return new SlotNodeFactory(this.flow, context, capacity, onBufferOverflow);
    }

    @Override
    public final Flow getFlow() {
        return this.flow;
    }

    public SlotNodeFactory(Flow flow, CoroutineContext context, int capacity, OverflowPolicy onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
    }
}

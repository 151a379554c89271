/*
 * Coroutine body with two modes, chosen by action, that manage the ChannelQueue held in the
 * owner's queue field. Mode 0 creates a queue only when none is stored, launches a LaunchBody with
 * the owner's collector and that queue on the owner's coroutine scope, and stores the queue. The
 * other mode wraps the stored queue in ChannelQueueRelease, launches a LaunchBody with it, and
 * clears the field. invoke builds a fresh instance through create and runs invokeSuspend at once,
 * returning the unit value.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class SuspendLaunchContinuation extends ContinuationImpl3 implements Function2 {
    // 0 starts a queue and announces it, any other value releases the current one
    public final byte action;
    public final LaunchOwner owner;

    public SuspendLaunchContinuation(LaunchOwner launchOwner, Continuation continuation, byte action) {
        super(2, continuation);
        this.action = action;
        this.owner = launchOwner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance keeps the owner and maps every non-zero action to 1; the scope argument
        // is not used.
        switch (action) {
            case 0:
                return new SuspendLaunchContinuation(owner, continuation, (byte) 0);
            default:
                return new SuspendLaunchContinuation(owner, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitHolder unit = UnitHolder.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Both branches are the same: the result of invokeSuspend is dropped and unit is returned.
        switch (action) {
            case 0:
                {
                    ((SuspendLaunchContinuation) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((SuspendLaunchContinuation) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        LaunchOwner owner = this.owner;
        switch (action) {
            case 0:
                AppUtils2.throwIfError(result);
                if (owner.queue == null) {
                    ChannelQueue channelQueue = new ChannelQueue();
                    MutableInteractionSource flowCollector4 = owner.collector;
                    // Without a collector the new queue is still stored, but nothing is launched
                    // for it.
                    if (flowCollector4 != null) {
                        CoroutineLauncher.launch(owner.getCoroutineScope(), null, null, new LaunchBody(flowCollector4, channelQueue, null, (byte) 0), 3);
                    }
                    owner.queue = channelQueue;
                }
                return UnitHolder.INSTANCE;
            default:
                {
                    AppUtils2.throwIfError(result);
                    ChannelQueue queue = owner.queue;
                    if (queue != null) {
                        ChannelQueueRelease release = new ChannelQueueRelease(queue);
                        MutableInteractionSource flowCollector4 = owner.collector;
                        if (flowCollector4 != null) {
                            CoroutineLauncher.launch(owner.getCoroutineScope(), null, null, new LaunchBody(flowCollector4, release, null, (byte) 1), 3);
                        }
                        // Cleared even when no collector launched the release, so the next mode 0
                        // call creates a new queue.
                        owner.queue = null;
                    }
                    return UnitHolder.INSTANCE;
                }
        }
    }
}

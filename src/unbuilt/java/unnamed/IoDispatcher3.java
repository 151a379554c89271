/*
 * Dispatcher that reports itself as Dispatchers.IO and sends every runnable to the shared
 * scheduler's dispatcher. Plain and yield dispatch differ only in the last flag passed.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class IoDispatcher3 extends CoroutineDispatcherBase {

    public static final IoDispatcher3 INSTANCE = new IoDispatcher3();

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        SchedulerDispatcher.SCHEDULER.dispatcher.dispatchInternal(runnable, true, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable runnable) {
        SchedulerDispatcher.SCHEDULER.dispatcher.dispatchInternal(runnable, true, true);
    }

    @Override
    public final CoroutineDispatcherBase limitedParallelism(int parallelism, String name) {
        ParallelismChecks.check(parallelism);
        // For a parallelism at or above Encoder.MAX_L, this dispatcher itself is returned unless a
        // name is given, in which case a named LimitedDispatcher wraps it.
        if (parallelism >= Encoder.MAX_L) {
            if (name != null) {
                return new LimitedDispatcher(this, name);
            }
            return this;
        }
        // Lower limits go through the base class's limitedParallelism.
        return super.limitedParallelism(parallelism, name);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}

/*
 * Refers to the scheduleFrameEndCallback method of one FrameScheduler as a function object, with
 * equality and hashing delegated to the FunctionRef that getFunctionDelegate builds.
 */
package unnamed;

public final class ScheduleFrameEndRef implements FrameFunction, FunctionDelegating {
    public final FrameScheduler composer;

    public ScheduleFrameEndRef(FrameScheduler frameScheduler) {
        this.composer = frameScheduler;
    }

    @Override
    public final FunctionDelegate getFunctionDelegate() {
        return new FunctionRef(1, this.composer, FrameScheduler.class, "scheduleFrameEndCallback", "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;", 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FrameFunction) || !(obj instanceof FunctionDelegating)) {
            return false;
        }
        // A new FunctionRef is built on each call, so equality rests on FunctionRef.equals rather
        // than identity.
        return getFunctionDelegate().equals(((FunctionDelegating) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}

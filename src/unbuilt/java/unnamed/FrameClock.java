/*
 * Default no-op timing hooks: both continuation-taking calls return OffsetValue(0L) at once
 * without touching the continuation, and both duration calculations return 0.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface FrameClock {
    default Object nextFrame(long t, Continuation continuation) {
        return new OffsetValue(0L);
    }

    default long mixDuration(int ordinal, long currentNanos) {
        return 0L;
    }

    default long offsetTime(long start, int currentTimeDurationMs, long duration) {
        return 0L;
    }

    default Object awaitRange(long min, long step, Continuation continuation) {
        return new OffsetValue(0L);
    }
}

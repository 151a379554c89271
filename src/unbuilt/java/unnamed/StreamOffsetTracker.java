/*
 * Single-slot offset holder. recordOffset claims the slot when pendingOffset is negative and
 * stores the source's current index there. flushPending frees the slot and returns the
 * continuations that ErrorFlow gives for that offset.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StreamOffsetTracker extends OffsetBase {
    public long pendingOffset;
    public Continuation pendingBatch;

    @Override
    public final boolean recordOffset(final OffsetSource offsetSource) {
        final ErrorFlow errorFlow = (ErrorFlow)offsetSource;
        boolean b;
        if (this.pendingOffset >= 0L) {
            b = false;
        }
        else {
            // Claiming also lowers minIndex. With currentIndex 7 and minIndex 9, minIndex becomes
            // 7, the slot holds 7 and true is returned; a second call then returns false.
            final long i = errorFlow.currentIndex;
            if (i < errorFlow.minIndex) {
                errorFlow.minIndex = i;
            }
            this.pendingOffset = i;
            b = true;
        }
        return b;
    }

    @Override
    public final Continuation[] flushPending(final OffsetSource offsetSource) {
        final ErrorFlow errorFlow = (ErrorFlow)offsetSource;
        final long pendingOffset = this.pendingOffset;
        this.pendingOffset = -1L;
        this.pendingBatch = null;
        return errorFlow.takeContinuations(pendingOffset);
    }
}

/*
 * Keeps pending requests in an ElementVector and resumes or closes all of them together. resumeAll
 * resumes each continuation with the unit value and then empties the vector. cancelAll closes each
 * continuation with the given exception.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class RequestQueue {
    public final ElementVector requests;

    /**
     * Byte 1 backs the vector with a QueuedEntry array and any other value with a PendingRequest
     * array; both start with 16 slots.
     */
    public RequestQueue(byte b) {
        switch (b) {
            case 1:
                this.requests = new ElementVector(new QueuedEntry[16]);
                return;
            default:
                this.requests = new ElementVector(new PendingRequest[16]);
                return;
        }
    }

    public void resumeAll() {
        ElementVector vector = this.requests;
        IndexRange intRange = MathUtils.intRange(0, vector.size);
        int i = intRange.first;
        int last = intRange.last;
        // The range is walked inclusively from first to last; when first exceeds last, nothing is
        // resumed.
        if (i <= last) {
            while (true) {
                ((PendingRequest) vector.elements[i]).continuation.resumeWith(UnitHolder.INSTANCE);
                if (i == last) {
                    break;
                }
                i++;
            }
        }
        // The vector is cleared only after every resume call has returned.
        vector.clear();
    }

    public void cancelAll(CancellationException cancellationException) {
        boolean z;
        ElementVector vector = this.requests;
        int i = vector.size;
        // Copying the continuations first fixes how many are closed and which ones, whatever close
        // does to the vector.
        ChannelSink[] continuations = new ChannelSink[i];
        for (int i2 = 0; i2 < i; i2++) {
            continuations[i2] = ((PendingRequest) vector.elements[i2]).continuation;
        }
        for (int i3 = 0; i3 < i; i3++) {
            continuations[i3].close(cancellationException);
        }
        if (vector.size == 0) {
            z = true;
        } else {
            z = false;
        }
        // Any entry still left in the vector after the closes raises an illegal-state error.
        if (!z) {
            StateChecks.illegalState("uncancelled requests present");
        }
    }
}

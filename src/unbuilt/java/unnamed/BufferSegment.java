/*
 * A byte chunk that links into a doubly linked chain and moves bytes between chunks. Readable
 * bytes run from pos up to limit, so size() is limit minus pos, and writeTo reads from this
 * segment's pos and appends at the sink's limit. The no-argument constructor makes an owner with a
 * fresh 8192-byte array, while the other wraps a given array as a non-owner that writeTo refuses
 * as a sink. pop and insertAfter change only the links, never the data or the positions.
 */
package unnamed;

public final class BufferSegment {
    public BufferSegment next;
    public BufferSegment prev;
    public final byte[] data;
    public boolean owner;
    public SharedRef shared;
    public int pos;
    public int limit;

    public BufferSegment() {
        data = new byte[8192];
        owner = true;
        shared = null;
    }

    public final int size() {
        return limit - pos;
    }

    /**
     * Joins the neighbours to each other and returns the old next: for A<->B<->C, B.pop() leaves
     * A.next == C and C.prev == A, clears B's links and returns C.
     */
    public final BufferSegment pop() {
        BufferSegment next = this.next;
        BufferSegment prev = this.prev;
        if (prev != null) {
            prev.getClass();
            prev.next = this.next;
        }
        BufferSegment following = this.next;
        if (following != null) {
            following.getClass();
            following.prev = this.prev;
        }
        this.next = null;
        this.prev = null;
        return next;
    }

    /**
     * Splices segment in directly after this one; any links segment had before are overwritten,
     * not unlinked.
     */
    public final void insertAfter(BufferSegment segment) {
        segment.getClass();
        segment.prev = this;
        segment.next = this.next;
        BufferSegment next = this.next;
        if (next != null) {
            next.prev = segment;
        }
        this.next = segment;
    }

    /**
     * Moves byteCount bytes from this segment to the end of sink. When they don't fit past the
     * sink's limit, a sink that is not shared (shared null or count 0 or less) is compacted first:
     * with pos 3000, limit 8000 and 1000 bytes, 9000 exceeds 8192 but 8000 + 1000 - 3000 = 6000
     * fits, so the data moves to 0..5000 and the write ends at 6000.
     */
    public final void writeTo(BufferSegment sink, int byteCount) {
        sink.getClass();
        if (sink.owner) {
            int sinkLimit = sink.limit;
            if (sinkLimit + byteCount > 8192) {
                SharedRef shared = sink.shared;
                if (shared != null && shared.count > 0) {
                    Require.throwIllegalArgument();
                    return;
                }
                int currentLimit = sink.limit;
                int sinkPos = sink.pos;
                if (currentLimit + byteCount - sinkPos > 8192) {
                    Require.throwIllegalArgument();
                    return;
                }
                // Shift the sink's bytes to the start of its buffer
                byte[] sinkData;
                ArraysKt.copyIntoDefault(sinkData = sink.data, sinkData, 0, sinkPos, currentLimit, 2);
                sinkLimit = sink.limit - sink.pos;
                sink.limit = sinkLimit;
                sink.pos = 0;
            }
            byte[] source = this.data;
            byte[] target = sink.data;
            int pos = this.pos;
            ArraysKt.copyRange(sinkLimit, source, pos, target, pos + byteCount);
            sink.limit += byteCount;
            this.pos += byteCount;
            return;
        }
        Errors.fail("only owner can write");
    }

    public BufferSegment(byte[] data, int pos, int limit, SharedRef shared) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        owner = false;
    }
}

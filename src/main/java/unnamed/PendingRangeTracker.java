/*
 * Writes a pending range as the header followed by two unsigned ints, start then end. Reset clears
 * only the inherited pending flag.
 */
package unnamed;

public final class PendingRangeTracker extends PacketBase {
    public long pendingStart;
    public long pendingEnd;

    @Override
    public final void reset() {
        // pendingStart and pendingEnd keep their old values here and are written again unless
        // reassigned.
        this.pending = false;
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void write() {
        this.writeHeader();
        ((BinaryBuffer)this.buffer).writeUnsignedInt(this.pendingStart);
        ((BinaryBuffer)this.buffer).writeUnsignedInt(this.pendingEnd);
    }

    public PendingRangeTracker(BinaryBuffer buffer) {
        super(buffer);
    }

    /** Writes through write, this structure's write. */
    @Override
    protected void writeSeq() {
        write();
    }
}

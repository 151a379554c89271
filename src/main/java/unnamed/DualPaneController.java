/*
 * Packet that serializes two SeqBlock panes, followed by a start time, into the inherited buffer.
 */
package unnamed;

public final class DualPaneController extends PacketBase {
    public SeqBlock primary;
    public SeqBlock secondary;
    public long startTime;

    @Override
    public final void onStop() {
        // Calling getClass throws a NullPointerException if either pane is unset.
        this.primary.getClass();
        this.secondary.getClass();
    }

    @Override
    public final void onStart() {
        begin();

        // The write order primary, secondary, startTime fixes the serialized layout.
        this.primary.writeTo((BinaryBuffer) this.buffer);
        this.secondary.writeTo((BinaryBuffer) this.buffer);
        ((BinaryBuffer) this.buffer).writeUnsignedInt(this.startTime);
    }

    public DualPaneController(BinaryBuffer buffer) {
        super(buffer);
    }

    /** Writes through onStart, this structure's write. */
    @Override
    protected void writeSeq() {
        onStart();
    }
}

/*
 * Writes durationMillis as an unsigned int into the BinaryBuffer given at construction. execute
 * calls begin before the write, writeSeq just delegates to execute, and reset only clears the
 * active flag.
 */
package unnamed;

public final class SeekTask extends PacketBase {
    public long durationMillis;

    public SeekTask(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    public final void execute() {
        begin();
        BinaryBuffer buffer = (BinaryBuffer) target;
        buffer.writeUnsignedInt(durationMillis);
    }

    @Override
    public final void reset() { active = false; }

    @Override
    public final void onCancel() { }

    /** Writes through execute, this structure's write. */
    @Override
    protected void writeSeq() {
        execute();
    }
}

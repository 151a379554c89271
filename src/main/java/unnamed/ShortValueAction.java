/*
 * Packet carrying one short value, which write puts into the shared BinaryBuffer after prepare;
 * reset clears dirty and finish does nothing.
 */
package unnamed;

public final class ShortValueAction extends PacketBase {
    
    public short value;
    
    public ShortValueAction(BinaryBuffer buffer) {
        super(buffer);
    }
    
    @Override
    public void reset() {
        // Only the dirty flag is cleared, and value keeps its last setting.
        this.dirty = false;
    }
    
    @Override
    public void finish() {}
    
    @Override
    public void write() {
        this.prepare();
        BinaryBuffer buffer = (BinaryBuffer) this.buffer;
        buffer.writeByte(this.value);
    }

    /** Writes through write, this structure's write. */
    @Override
    protected void writeSeq() {
        write();
    }
}

package unnamed;

/** An SSH string, under the name the channel-open layouts use. */
public final class BufferString extends SeqBlock {
    public BufferString(BinaryBuffer buffer) {
        super(buffer);
    }
}

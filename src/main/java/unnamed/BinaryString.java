package unnamed;

/** An SSH string, under the name the global-request layouts use. */
public final class BinaryString extends SeqBlock {
    public BinaryString(BinaryBuffer buffer) {
        super(buffer);
    }
}

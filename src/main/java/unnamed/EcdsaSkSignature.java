package unnamed;

/** An "sk-ecdsa-sha2-nistp256@openssh.com" signature body: string ecdsa signature (r, s), byte flags, uint32 counter. */
public final class EcdsaSkSignature extends PacketBase {
    public SegmentedBlob ecdsaSignature;
    public short flags;
    public long counter;

    public EcdsaSkSignature(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        ecdsaSignature.write(buffer);
        buffer.writeByte(flags);
        buffer.writeUnsignedInt(counter);
    }

    /** The inner ECDSA signature blob. */
    public SegmentedBlob getSignature() { return ecdsaSignature; }
}

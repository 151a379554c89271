package unnamed;

/**
 * A "webauthn-sk-ecdsa-sha2-nistp256@openssh.com" signature body (OpenSSH PROTOCOL.u2f): string
 * ecdsa signature (r, s), byte flags, uint32 counter, string origin, string clientData, string
 * extensions.
 */
public final class SequenceMessage extends PacketBase {
    public SegmentedBlob ecdsaSignature;
    public short flags;
    public long counter;
    public SeqBlock origin;
    public SeqBlock clientData;
    public SeqBlock extensions;

    public SequenceMessage(BinaryBuffer buffer) {
        super(buffer);
    }

    public final void readFields() {
        ecdsaSignature = new SegmentedBlob(input);
        ecdsaSignature.readBlob();
        flags = (short) input.readUnsignedByte();
        counter = input.readUnsignedInt();
        origin = new SeqBlock(input);
        origin.readPayload();
        clientData = new SeqBlock(input);
        clientData.readPayload();
        extensions = new SeqBlock(input);
        extensions.readPayload();
        pending = false;
    }

    @Override
    protected void writeSeq() {
        prepare();
        ecdsaSignature.write(buffer);
        buffer.writeByte(flags);
        buffer.writeUnsignedInt(counter);
        origin.write(buffer);
        clientData.write(buffer);
        extensions.write(buffer);
    }

    /** The inner ECDSA signature blob. */
    public SegmentedBlob getSignature() { return ecdsaSignature; }
}

package unnamed;

/** An "sk-ssh-ed25519@openssh.com" signature body: string signature, byte flags, uint32 counter. */
public final class Ed25519SkSignature extends PacketBase {
    public SeqBlock signature;
    public short flags;
    public long counter;

    public Ed25519SkSignature(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        signature.write(buffer);
        buffer.writeByte(flags);
        buffer.writeUnsignedInt(counter);
    }
}

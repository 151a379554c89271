package unnamed;

/** An "ssh-ed25519" signature body (RFC 8709): string, the 64-byte signature. */
public final class Ed25519Signature extends PacketBase {
    public SeqBlock signature;

    public Ed25519Signature(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        signature.write(buffer);
    }
}

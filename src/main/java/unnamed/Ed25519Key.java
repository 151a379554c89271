package unnamed;

/** An "ssh-ed25519" public key body (RFC 8709): string ENC(A), the 32-byte key. */
public final class Ed25519Key extends PacketBase {
    public SeqBlock publicKey;

    public Ed25519Key(BinaryBuffer buffer) {
        super(buffer);
    }

    public final void read() {
        publicKey = new SeqBlock(input);
        publicKey.readPayload();
        pending = false;
    }

    /** The certified key in an ed25519 certificate has the same body. */
    public final void createPanels() { read(); }

    @Override
    public final void verify() { publicKey.getClass(); }

    @Override
    protected void writeSeq() {
        prepare();
        publicKey.write(buffer);
    }
}

package unnamed;

/** An "ssh-ed448" key body (RFC 8709): string ENC(A), the 57-byte key. */
public final class Ed448Key extends PacketBase {
    public SeqBlock key;
    /** key, once read. */
    public SeqBlock publicKey;

    public Ed448Key(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        key.write(buffer);
    }
}

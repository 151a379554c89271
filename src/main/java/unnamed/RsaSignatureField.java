package unnamed;

/** An "ssh-rsa" / "rsa-sha2-256" / "rsa-sha2-512" signature body (RFC 8332): string S. */
public final class RsaSignatureField extends PacketBase {
    public SeqBlock signature;

    public RsaSignatureField(BinaryBuffer buffer) {
        super(buffer);
    }

    public final void read() {
        signature = new SeqBlock(input);
        signature.readPayload();
        pending = false;
    }

    @Override
    protected void writeSeq() {
        prepare();
        signature.write(buffer);
    }
}

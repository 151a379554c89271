package unnamed;

/** An "ecdsa-sha2-*" key body (RFC 5656): string curve identifier, string Q (the point). */
public final class EcdsaKey extends PacketBase {
    public SeqBlock curve;
    public SeqBlock point;

    public EcdsaKey(BinaryBuffer buffer) {
        super(buffer);
    }

    public final void read() {
        curve = new SeqBlock(input);
        curve.readPayload();
        point = new SeqBlock(input);
        point.readPayload();
        pending = false;
    }

    public final void createPanels() { read(); }

    @Override
    public final void verify() {
        curve.getClass();
        point.getClass();
    }

    @Override
    protected void writeSeq() {
        prepare();
        curve.write(buffer);
        point.write(buffer);
    }
}

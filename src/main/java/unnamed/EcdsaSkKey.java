package unnamed;

/** An "sk-ecdsa-sha2-nistp256@openssh.com" key body: string curve, string Q, string application. */
public final class EcdsaSkKey extends PacketBase {
    public SeqBlock curve;
    public SeqBlock point;
    public SeqBlock application;

    public EcdsaSkKey(BinaryBuffer buffer) {
        super(buffer);
    }

    public final void read() {
        curve = new SeqBlock(input);
        curve.readPayload();
        point = new SeqBlock(input);
        point.readPayload();
        application = new SeqBlock(input);
        application.readPayload();
        pending = false;
    }

    public final void createPanels() { read(); }

    /** The curve identifier's bytes. */
    public byte[] getCurveName() { return curve.payload; }

    /** The point Q. */
    public SeqBlock getPublicKey() { return point; }

    @Override
    public final void verify() {
        curve.getClass();
        point.getClass();
        application.getClass();
    }

    @Override
    protected void writeSeq() {
        prepare();
        curve.write(buffer);
        point.write(buffer);
        application.write(buffer);
    }
}

package unnamed;

/** An "sk-ssh-ed25519@openssh.com" key body: string public key, string application. */
public class Ed25519SkKey extends PacketBase {
    public SeqBlock publicKey;
    public SeqBlock application;

    public Ed25519SkKey(BinaryBuffer buffer) {
        super(buffer);
    }

    public final void read() {
        publicKey = new SeqBlock(input);
        publicKey.readPayload();
        application = new SeqBlock(input);
        application.readPayload();
        pending = false;
    }

    public final void createPanels() { read(); }

    public final void checkPanels() {
        publicKey.getClass();
        application.getClass();
    }

    @Override
    public final void verify() { checkPanels(); }

    @Override
    protected void writeSeq() {
        prepare();
        publicKey.write(buffer);
        application.write(buffer);
    }
}

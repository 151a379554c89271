package unnamed;

/** SSH_MSG_USERAUTH_REQUEST "gssapi" method body: empty. */
public final class GssapiAuth extends PacketBase {
    public GssapiAuth(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
    }
}

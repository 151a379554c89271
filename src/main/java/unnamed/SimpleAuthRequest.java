package unnamed;

/** SSH_MSG_USERAUTH_REQUEST "none" method body (RFC 4252 section 5.2): empty. */
public final class SimpleAuthRequest extends PacketBase {
    public SimpleAuthRequest(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
    }
}

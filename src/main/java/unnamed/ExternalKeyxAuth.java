package unnamed;

/** SSH_MSG_USERAUTH_REQUEST "external-keyx" method body (RFC 4462 section 4): empty. */
public final class ExternalKeyxAuth extends PacketBase {
    public ExternalKeyxAuth(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
    }
}

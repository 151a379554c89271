package unnamed;

/** SSH_MSG_USERAUTH_REQUEST "gssapi-keyex" method body (RFC 4462 section 4): the MIC. */
public final class GssapiKeyexAuth extends PacketBase {
    public SeqBlock mic;

    public GssapiKeyexAuth(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        mic.writeTo(buffer);
    }
}

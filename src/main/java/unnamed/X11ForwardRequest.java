package unnamed;

/**
 * "x11-req" channel request body (RFC 4254 section 6.3.1): single connection flag, auth protocol,
 * auth cookie, screen number.
 */
public final class X11ForwardRequest extends PacketBase {
    public short singleConnection;
    public SeqBlock authProtocol, authCookie;
    public long screenNumber;

    public X11ForwardRequest(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        buffer.writeShort(singleConnection);
        authProtocol.writeTo(buffer);
        authCookie.writeTo(buffer);
        buffer.writeUnsignedInt(screenNumber);
    }
}

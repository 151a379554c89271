package unnamed;

/** "session" channel open data (RFC 4254 section 6.1): none. */
public final class SessionData extends PacketBase {
    public SessionData(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
    }
}

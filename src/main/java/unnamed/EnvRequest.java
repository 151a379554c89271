package unnamed;

/** "env" channel request body (RFC 4254 section 6.4): variable name and value. */
public final class EnvRequest extends PacketBase {
    public SeqBlock name, value;

    public EnvRequest(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        name.writeTo(buffer);
        value.writeTo(buffer);
    }
}

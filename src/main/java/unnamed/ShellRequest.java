package unnamed;

/** "shell" channel request body (RFC 4254 section 6.5): empty. */
public final class ShellRequest extends PacketBase {
    public ShellRequest(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
    }
}

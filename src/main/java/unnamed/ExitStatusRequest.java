package unnamed;

/** "exit-status" channel request body (RFC 4254 section 6.10): the exit status. */
public final class ExitStatusRequest extends PacketBase {
    public long exitStatus;

    public ExitStatusRequest(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        buffer.writeUnsignedInt(exitStatus);
    }
}

package unnamed;

/** "streamlocal-forward@openssh.com" global request data (OpenSSH PROTOCOL section 2.4): socket path. */
public final class StreamLocalForward extends PacketBase {
    public BinaryString socketPath;

    public StreamLocalForward(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        socketPath.writeTo(buffer);
    }
}

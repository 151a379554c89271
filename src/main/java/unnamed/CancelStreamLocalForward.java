package unnamed;

/** "cancel-streamlocal-forward@openssh.com" global request data (OpenSSH PROTOCOL section 2.4): socket path. */
public final class CancelStreamLocalForward extends PacketBase {
    public BinaryString socketPath;

    public CancelStreamLocalForward(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        socketPath.writeTo(buffer);
    }
}

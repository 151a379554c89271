package unnamed;

/** "forwarded-streamlocal@openssh.com" channel open data (OpenSSH PROTOCOL section 2.4): socket path, reserved string. */
public final class ForwardedStreamlocalData extends PacketBase {
    public BufferString socketPath;
    public BufferString reservedText;

    public ForwardedStreamlocalData(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        socketPath.writeTo(buffer);
        reservedText.writeTo(buffer);
    }
}

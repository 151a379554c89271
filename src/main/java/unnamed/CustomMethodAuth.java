package unnamed;

/** SSH_MSG_USERAUTH_REQUEST body of a method not listed here: its bytes as they are. */
public final class CustomMethodAuth extends PacketBase {
    public byte[] data = new byte[0];

    public CustomMethodAuth(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        buffer.writeBytes(data);
    }
}

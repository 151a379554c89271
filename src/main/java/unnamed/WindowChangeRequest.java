package unnamed;

/**
 * "window-change" channel request body (RFC 4254 section 6.7): columns, rows, width and height in
 * pixels. wantReply is the caller's choice for the request's want-reply flag.
 */
public final class WindowChangeRequest extends PacketBase {
    public long columns, rows, widthPixels, heightPixels;
    public boolean wantReply;

    public WindowChangeRequest(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        buffer.writeUnsignedInt(columns);
        buffer.writeUnsignedInt(rows);
        buffer.writeUnsignedInt(widthPixels);
        buffer.writeUnsignedInt(heightPixels);
    }
}

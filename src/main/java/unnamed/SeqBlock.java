package unnamed;

/**
 * An SSH "string" (RFC 4251 section 5): a uint32 byte count, then that many bytes.
 */
public class SeqBlock extends PacketBase {
    public long payloadLength;
    public byte[] payload;

    public SeqBlock(BinaryBuffer io) {
        super(io);
    }

    /** Reads the count and the bytes; a count beyond the bytes left is refused. */
    public void readPayload() {
        payloadLength = buffer.readUnsignedInt();
        if (payloadLength > buffer.size() - buffer.buffer.position()) {
            JsonRpcErrors.checkOffset(payloadLength, buffer, "/seq/0");
        }
        payload = buffer.readBytes(payloadLength);
        clearMarks();
    }

    /** The check: the count must equal the number of bytes. */
    @Override
    public void prepare() {
        if (payload.length != payloadLength) {
            JsonRpcErrors.lengthMismatch("data", payloadLength, payload.length);
        }
        clearMarks();
    }

    public void read() { readPayload(); }

    public void seal() { prepare(); }
    public void setWritableFields() { prepare(); }

    @Override
    protected void writeSeq() {
        if (isChanged()) {
            throw new IllegalStateException("SeqBlock: write before check");
        }
        buffer.writeUnsignedInt(payloadLength);
        buffer.writeBytes(payload);
    }
}

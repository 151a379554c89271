package unnamed;

/**
 * An SSH "string" (RFC 4251 section 5): a uint32 byte count, then that many bytes.
 */
public class SeqBlock extends PacketBase {
    public long payloadLength;
    public byte[] payload;
    /** After a read: payload (the same array, under both names), and payload as US-ASCII text (a curve or algorithm name). */
    public byte[] bytes, data;
    public String name;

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
        bytes = data = payload;
        name = new String(payload, java.nio.charset.StandardCharsets.US_ASCII);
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

    /** The text read, as the certificate check compares a curve name. */
    public String getValue() { return name; }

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

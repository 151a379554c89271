package unnamed;

/**
 * An SSH "mpint" (RFC 4251 section 5): a uint32 byte count, then the two's-complement big-endian
 * bytes of the number.
 */
public final class ChainStep extends PacketBase {
    public final byte kind;
    public long expectedLength;
    public byte[] data;
    /** After a read: data, the same array. */
    public Object value;

    public ChainStep(BinaryBuffer io, byte kind) {
        super(io);
        this.kind = kind;
    }

    /** Reads the count and the bytes; a count beyond the bytes left is refused. */
    public void readPayload() {
        expectedLength = buffer.readUnsignedInt();
        if (expectedLength > buffer.size() - buffer.buffer.position()) {
            JsonRpcErrors.checkOffset(expectedLength, buffer, "/seq/0");
        }
        data = buffer.readBytes(expectedLength);
        value = data;
        clearMarks();
    }

    public void start() { readPayload(); }
    public void readValue() { readPayload(); }

    /** The check: the count must equal the number of bytes. */
    @Override
    public void prepare() {
        if (data.length != expectedLength) {
            JsonRpcErrors.checkLength("body", expectedLength, data.length);
        }
        clearMarks();
    }

    @Override
    protected void writeSeq() {
        if (isChanged()) {
            throw new IllegalStateException("ChainStep: write before check");
        }
        buffer.writeUnsignedInt(expectedLength);
        buffer.writeBytes(data);
    }
}

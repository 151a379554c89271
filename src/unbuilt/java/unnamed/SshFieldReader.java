package unnamed;

public final class SshFieldReader extends AbstractStringValue
{
    public long payloadLength;
    public byte[] payload;
    @Override
    public final void validateLength() {
        if (this.payload.length != this.payloadLength) {
            JsonRpcErrors.lengthMismatch("data", this.payloadLength, this.payload.length);
            return;
        }
        this.dirty = false;
    }

    @Override
    public final void writeTo() {
        ensureReady();
        ((ByteBufferReader)this.source).writeUnsignedInt(this.payloadLength);
        ((ByteBufferReader)this.source).writeBytes(this.payload);
    }

    public final void readPayload() {
        // The length is checked against the bytes left before reading. If it is too large,
        // truncation is reported and payload and dirty stay unchanged.
        this.payloadLength = ((ByteBufferReader)this.source).readUnsignedInt();
        if (this.payloadLength > ((ByteBufferReader)this.source).size() - ((ByteBufferReader)this.source).buffer.position()) {
            JsonRpcErrors.truncated(this.payloadLength, (ByteBufferReader)this.source, "/seq/0");
            return;
        }
        this.payload = ((ByteBufferReader)this.source).readBytes(this.payloadLength);
        this.dirty = false;
    }

    public SshFieldReader(final ByteBufferReader byteBufferReader) {
        super(byteBufferReader);
    }
}

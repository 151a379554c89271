/*
 * Packet carrying an id, a declared length and a payload. write emits the header, then packetId,
 * expectedLength and payload in that order. parse does nothing.
 */
package unnamed;

public final class EncryptedPacket extends AbstractStringValue {
    public long expectedLength;
    public byte[] payload;
    public long packetId;

    @Override // unnamed.AbstractStringValue
    public final void validate() {
        // A 12-byte payload with expectedLength 16 is reported as a mismatch and leaves invalid
        // unchanged; only an exact match clears it.
        if ((long) this.payload.length != this.expectedLength) {
            JsonRpcErrors.lengthMismatch("encrypted_packet", this.expectedLength, this.payload.length);
            return;
        }
        this.invalid = false;
    }

    @Override // unnamed.AbstractStringValue
    public final void parse() {
    }

    @Override // unnamed.AbstractStringValue
    public final void write() {
        writeHeader();
        ((ByteBufferReader) this.buffer).writeLong(this.packetId);
        ((ByteBufferReader) this.buffer).writeLong(this.expectedLength);
        ((ByteBufferReader) this.buffer).writeBytes(this.payload);
    }

    public EncryptedPacket(final ByteBufferReader byteBufferPrinter) {
        super(byteBufferPrinter);
    }
}

/*
 * A length-prefixed byte field over a BinaryBuffer. readPayload reads an unsigned int length and
 * then that many bytes, writeTo writes the length and bytes back in the same order, and
 * validateLength checks that the two agree. A successful read or check clears dirty, while a
 * failed one leaves it set.
 */
package unnamed;

public final class SshFieldReader extends PacketBase
{
    public long payloadLength;
    public byte[] payload;
    @Override
    public final void validateLength() {
        // The long length is compared with the array length; on a mismatch
        // JsonRpcErrors.lengthMismatch is called and dirty is not cleared.
        if (this.payload.length != this.payloadLength) {
            JsonRpcErrors.lengthMismatch("data", this.payloadLength, this.payload.length);
            return;
        }
        this.dirty = false;
    }

    @Override
    public final void writeTo() {
        // ensureReady must run before anything is written to the buffer.
        ensureReady();
        ((BinaryBuffer)this.source).writeUnsignedInt(this.payloadLength);
        ((BinaryBuffer)this.source).writeBytes(this.payload);
    }

    public final void readPayload() {
        this.payloadLength = ((BinaryBuffer)this.source).readUnsignedInt();
        // The remaining bytes are size minus position; a declared length of 10 with 6 bytes left
        // goes to truncated, leaving payload and dirty unchanged.
        if (this.payloadLength > ((BinaryBuffer)this.source).size() - ((BinaryBuffer)this.source).buffer.position()) {
            JsonRpcErrors.truncated(this.payloadLength, (BinaryBuffer)this.source, "/seq/0");
            return;
        }
        this.payload = ((BinaryBuffer)this.source).readBytes(this.payloadLength);
        this.dirty = false;
    }

    public SshFieldReader(final BinaryBuffer byteBufferReader) {
        super(byteBufferReader);
    }

    /** Writes through writeTo(), this structure's write. */
    @Override
    protected void writeSeq() {
        writeTo();
    }
}

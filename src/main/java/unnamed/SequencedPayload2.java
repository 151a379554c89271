/*
 * Reads and writes a byte payload that follows an unsigned int prefix, where the prefix must equal
 * a value fixed at construction. readPayload and validate both compare the prefix with
 * expectedPosition and throw ValidationException on a mismatch. write emits the prefix and then
 * the bytes.
 */
package unnamed;

public final class SequencedPayload2
extends PacketBase {
    public final long expectedPosition;
    public long position;
    public byte[] payload;

    public SequencedPayload2(BinaryBuffer buffer, long expectedPosition, int flags) {
        super(buffer);
        this.expectedPosition = expectedPosition;
    }

    @Override
    public final void validate() {
        long l = this.position;
        if (l != this.expectedPosition) {
            throw new ValidationException(Long.valueOf(this.expectedPosition), Long.valueOf(this.position), (BinaryBuffer) null, "/seq/0");
        }
        // The prefix also serves as the payload length. For example, an expected value of 64
        // requires exactly 64 bytes; any other length is reported instead of marking the packet
        // complete.
        if (this.payload.length == l) {
            this.incomplete = false;
            return;
        }
        JsonRpcErrors.reportLengthMismatch("signature", l, this.payload.length);
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void write() {
        this.beginWrite();
        ((BinaryBuffer) this.buffer).writeUnsignedInt(this.position);
        ((BinaryBuffer) this.buffer).writeBytes(this.payload);
    }

    public final void readPayload() {
        this.position = ((BinaryBuffer) this.buffer).readUnsignedInt();
        if (this.position != this.expectedPosition) {
            throw new ValidationException(Long.valueOf(this.expectedPosition), Long.valueOf(this.position), (BinaryBuffer) this.buffer, "/seq/0");
        }
        // Reading exactly position bytes ties the payload length to the prefix that was just
        // checked.
        this.payload = ((BinaryBuffer) this.buffer).readBytes(this.position);
        this.incomplete = false;
    }

    /** Writes through write, this structure's write. */
    @Override
    protected void writeSeq() {
        write();
    }
}

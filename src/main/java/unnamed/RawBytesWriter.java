/*
 * Copies the remaining bytes of a reader into a packet field and to an output buffer after
 * checking their length against a size held on a packet. kind picks the types: 0 uses
 * SegmentedBlob blobSize, 1 uses LengthDelimitedField length, and any other value uses
 * RangeCheckedBlock version. sizeSource and target are both cast to that type.
 */
package unnamed;

public final class RawBytesWriter extends TimedAction {
    public final byte kind;
    public final BinaryBuffer reader;
    public final PacketBase sizeSource;
    public final PacketBase target;

    public RawBytesWriter(PacketBase abstractStringValue, long j, PacketBase abstractStringValue2, BinaryBuffer byteBufferReader, byte b) {
        super(j);
        this.kind = b;
        this.sizeSource = abstractStringValue;
        this.target = abstractStringValue2;
        this.reader = byteBufferReader;
    }

    @Override // unnamed.TimedAction
    public final void draw(BinaryBuffer writer) {
        switch (this.kind) {
            case 0:
                SegmentedBlob segmentedBlob = (SegmentedBlob) this.target;
                byte[] remaining = this.reader.peekRemaining();
                segmentedBlob.blobData = remaining;
                long blobSize = ((SegmentedBlob) this.sizeSource).blobSize;
                // The bytes are stored on target before this check, so target keeps them even when
                // the lengths differ. With blobSize 16 and 12 bytes remaining, lengthMismatch
                // receives 16 and 12, and nothing is written.
                if (remaining.length != blobSize) {
                    JsonRpcErrors.lengthMismatch("raw(blob)", blobSize, segmentedBlob.blobData.length);
                } else {
                    writer.writeBytes(remaining);
                }
                return;
            case 1:
                LengthDelimitedField lengthDelimitedField = (LengthDelimitedField) this.target;
                byte[] remaining2 = this.reader.peekRemaining();
                lengthDelimitedField.data = remaining2;
                long length = ((LengthDelimitedField) this.sizeSource).length;
                if (remaining2.length != length) {
                    JsonRpcErrors.lengthMismatch("raw(entries)", length, lengthDelimitedField.data.length);
                } else {
                    writer.writeBytes(remaining2);
                }
                return;
            default:
                RangeCheckedBlock rangeCheckedBlock = (RangeCheckedBlock) this.target;
                byte[] remaining3 = this.reader.peekRemaining();
                rangeCheckedBlock.buffer = remaining3;
                long version = ((RangeCheckedBlock) this.sizeSource).version;
                if (remaining3.length != version) {
                    JsonRpcErrors.lengthMismatch("raw(signature)", version, rangeCheckedBlock.buffer.length);
                } else {
                    writer.writeBytes(remaining3);
                }
                return;
        }
    }
}

/*
 * Models a length-prefixed block whose bytes are parsed as a nested entry list. parseBody reads
 * the length, copies that many bytes and hands them to an EntryListParser. writeTo writes the
 * header and length, reserves an equally sized child buffer and lets the nested parser fill it.
 * resolveLinks checks that the nested parser points back to this field.
 */
package unnamed;

public final class LengthDelimitedField extends PacketBase {
    public long length;
    public EntryListParser nested;
    public byte[] data;
    // Reference to this field, passed to the nested parser and checked when links are resolved
    public final LengthDelimitedField self = this;

    @Override
    public final void resolveLinks() {
        // The self field always equals this, so both branches require the nested parser's two
        // back-references to name this field.
        if ((LengthDelimitedField) nested.otherNode != self) {
            Errors.reportMismatch("entries", self, (LengthDelimitedField) nested.otherNode);
        } else if ((LengthDelimitedField) nested.parentNode != this) {
            Errors.reportMismatch("entries", this, (LengthDelimitedField) nested.parentNode);
        } else {
            finished = false;
        }
    }

    @Override
    public final void dispose() {
        nested.dispose();
    }

    @Override
    public final void writeTo() {
        writeHeader();
        ((BinaryBuffer) reader).writeUnsignedInt(length);
        BinaryBuffer unzippedReader = new BinaryBuffer(length);
        ((BinaryBuffer) reader).addChild(unzippedReader);
        // The start offset is recorded before skipping ahead, so the RawBytesWriter knows where
        // the reserved length bytes begin in the parent.
        long start = ((BinaryBuffer) reader).buffer.position();
        ((BinaryBuffer) reader).seek(((BinaryBuffer) reader).buffer.position() + length);
        unzippedReader.parentLink = new RawBytesWriter(this, start, this, unzippedReader, (byte) 1);
        nested.addEntry(unzippedReader);
    }

    public LengthDelimitedField(BinaryBuffer reader, int kind) {
        super(reader);
    }

    public final void parseBody() {
        length = ((BinaryBuffer) reader).readUnsignedInt();
        // The block has to fit into what is left of the buffer
        if (length <= ((BinaryBuffer) reader).size() - ((BinaryBuffer) reader).buffer.position()) {
            data = ((BinaryBuffer) reader).readBytes(length);
            BinaryBuffer unzippedReader = new BinaryBuffer(data);
            nested = new EntryListParser(unzippedReader, this, self, (byte) 2);
            nested.readEntries();
            finished = false;
            return;
        }
        Errors.checkLength(length, (BinaryBuffer) reader, "/seq/0");
    }

    /** Writes through writeTo(), this structure's write. */
    @Override
    protected void writeSeq() {
        writeTo();
    }
}

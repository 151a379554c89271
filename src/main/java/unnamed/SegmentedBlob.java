/*
 * Parses and re-emits a length-prefixed blob whose bytes hold a nested structure. readBlob reads a
 * length from the source buffer and checks it against the bytes left. It then copies that many
 * bytes and parses them with a nested DualHandlerController whose two ChainStep handlers become
 * its r and s. The nested reader's firstState and secondState both point back to this object, and
 * detach checks that link before clearing active. schedule writes the length, reserves that many
 * bytes as a child buffer of the source and lets the nested reader fill it. blobReader is assigned
 * only in readBlob here, and cancelSegment, detach and schedule all dereference it.
 */
package unnamed;

public final class SegmentedBlob extends PacketBase {
    public byte[] blobData;
    public long blobSize;
    public DualHandlerController blobReader;
    /** blobReader once read, whose r and s are the signature's two mpints. */
    public DualHandlerController components;

    /** blobReader: r, s and the inner buffer. */
    public DualHandlerController getParts() { return blobReader; }
    /**
     * self holds this same reference; detach compares firstState with self and secondState with
     * this, matching the two links readBlob sets.
     */
    public final SegmentedBlob self = this;

    public SegmentedBlob(BinaryBuffer readBuffer) {
        super(readBuffer);
    }

    @Override
    public final void cancelSegment() {
        blobReader.cancel();
    }

    @Override
    public final void detach() {
        DualHandlerController reader = blobReader;
        SegmentedBlob firstState = reader.firstState;
        SegmentedBlob self = this.self;
        if (firstState == self) {
            SegmentedBlob secondState = reader.secondState;
            if (secondState == this) {
                active = false;
                return;
            }
            // Here firstState matched but secondState names another owner; the mismatch is
            // reported and active is left as it was.
            JsonRpcErrors.ownerMismatch("blob", this, secondState);
            return;
        }
        JsonRpcErrors.ownerMismatch("blob", self, firstState);
    }

    public final void readBlob() {
        blobSize = ((BinaryBuffer) source).readUnsignedInt();
        // The declared length must fit in what is left of the buffer.
        if (blobSize > ((BinaryBuffer) source).size() - ((BinaryBuffer) source).buffer.position()) {
            // For example, a length of 10 with only 8 bytes left is reported here, and blobData,
            // blobReader and components keep their previous values.
            JsonRpcErrors.lengthOutOfRange(blobSize, (BinaryBuffer) source, "/seq/0");
            return;
        }
        byte[] data = blobData = ((BinaryBuffer) source).readBytes(blobSize);
        BinaryBuffer buf = new BinaryBuffer(data);
        DualHandlerController reader = new DualHandlerController(buf);
        // Both back-links point at this segment, which is the pairing detach later checks.
        reader.secondState = this;
        reader.firstState = self;
        blobReader = reader;
        (reader.firstHandler = new ChainStep((BinaryBuffer) reader.source, (byte) 0)).start();
        (reader.secondHandler = new ChainStep((BinaryBuffer) reader.source, (byte) 0)).start();
        // The handler started first becomes r and the second becomes s, so their order follows the
        // order of the two values in the blob.
        reader.r = reader.firstHandler;
        reader.s = reader.secondHandler;
        components = reader;
        reader.active = false;
        active = false;
    }

    @Override
    public final void schedule() {
        ensureReady();
        ((BinaryBuffer) source).writeUnsignedInt(blobSize);
        BinaryBuffer secondaryBuffer = new BinaryBuffer(blobSize);
        ((BinaryBuffer) source).addChild(secondaryBuffer);
        // position is the child's starting offset in the source, taken after the length has been
        // written, and RawBytesWriter receives it along with the child.
        long position = ((BinaryBuffer) source).buffer.position();
        BinaryBuffer parent = (BinaryBuffer) source;
        // The source skips over the reserved bytes so any later field lands after the blob; for
        // example, position 20 with blobSize 64 moves to 84.
        parent.seek(parent.buffer.position() + blobSize);
        secondaryBuffer.parentLink = new RawBytesWriter(this, position, this, secondaryBuffer, (byte) 0);
        // The child was sized from blobSize, which readBlob set, and the nested reader writes its
        // r and s into it.
        blobReader.writeTo(secondaryBuffer);
    }

    /** Writes through schedule, this structure's write. */
    @Override
    protected void writeSeq() {
        schedule();
    }
}

/*
 * Block that writes a length-prefixed region and checks a version range along with its link to an
 * MldsaSignatureStep. validate requires version to lie in the range and both link references to
 * point back to this block. write puts version as an unsigned int into the parent buffer and adds
 * a child BinaryBuffer sized by version. It then skips that many bytes in the parent and attaches
 * the child to the link, with a RawBytesWriter recording where the reserved space starts.
 */
package unnamed;

public final class RangeCheckedBlock extends PacketBase {
    /**
     * Always this instance; validate compares the link's second reference against it.
     */
    public final RangeCheckedBlock self;
    public MldsaSignatureStep link;
    public long version;
    public byte[] buffer;
    
    public RangeCheckedBlock(BinaryBuffer parent) {
        super(parent);
        this.self = this;
    }
    
    @Override
    public void validate() {
        // The value must lie within 4637..4733.
        if (this.version < 4637L) {
            // Below 4637, the exception carries the lower bound and variant 2; above 4733, the
            // upper bound and variant 1. For example, 4700 passes on to the link check.
            throw new ValidationException(Integer.valueOf(4637), Long.valueOf(this.version), null, (byte) 2);
        } else if (this.version > 4733L) {
            throw new ValidationException(Integer.valueOf(4733), Long.valueOf(this.version), null, (byte) 1);
        } else {
            // Both of the link's references must point back to this block. Only then is ready
            // cleared; otherwise the mismatching reference is reported.
            if (this.link.secondKeyRef == this.self) {
                if (this.link.firstKeyRef == this) {
                    this.ready = false;
                } else {
                    JsonRpcErrors.reportMismatch("signature", this, this.link.firstKeyRef);
                }
            } else {
                JsonRpcErrors.reportMismatch("signature", this.self, this.link.secondKeyRef);
            }
        }
    }
    
    @Override
    public void checkSteps() {
        this.link.checkSteps();
    }
    
    @Override
    public void write() {
        // prepare runs before any bytes reach the parent.
        this.prepare();
        
        var ref = (BinaryBuffer) this.parent;
        ref.writeUnsignedInt(this.version);
        var binBuf = new BinaryBuffer(this.version);
        ((BinaryBuffer) this.parent).addChild(binBuf);
        
        // Taken after the length is written and before the skip, so it marks the first reserved
        // byte. For example, with position 10 after the length and version 4700, the parent moves
        // to 4710.
        long startPos = ((BinaryBuffer) this.parent).buffer.position();
        
        // Skip the reserved space; it is written later through the child buffer.
        var ref2 = (BinaryBuffer) this.parent;
        ref2.seek(ref2.buffer.position() + this.version);
        
        binBuf.parentLink = new RawBytesWriter(this, startPos, this, binBuf, (byte) 2);
        this.link.attach(binBuf);
    }

    /** Writes through write(), this structure's write. */
    @Override
    protected void writeSeq() {
        write();
    }
}

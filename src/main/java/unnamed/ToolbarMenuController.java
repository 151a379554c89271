/*
 * Writes one menu record through the inherited output, cast to BinaryBuffer: the header first,
 * then menuId as a short, then the primary and secondary items. deactivate only clears the active
 * flag and writes nothing.
 */
package unnamed;

public final class ToolbarMenuController extends PacketBase {
    public short menuId;
    public LengthPrefixedString primaryItem;
    public LengthPrefixedString secondaryItem;

    public ToolbarMenuController(BinaryBuffer binaryBuffer) {
        super(binaryBuffer);
    }

    @Override
    public final void deactivate() {
        this.active = false;
    }

    // Fails on a missing item before anything is written.
    @Override
    public final void validate() {
        this.primaryItem.getClass();
        this.secondaryItem.getClass();
    }

    @Override
    public final void write() {
        writeHeader();
        ((BinaryBuffer) this.output).writeShort(this.menuId);
        this.primaryItem.writeTo((BinaryBuffer) this.output);
        this.secondaryItem.writeTo((BinaryBuffer) this.output);
    }

    /** Writes through write, this structure's write. */
    @Override
    protected void writeSeq() {
        write();
    }
}

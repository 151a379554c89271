/*
 * Packet that writes a menu state code followed by two length-prefixed strings into its
 * BinaryBuffer. checkDependencies null-checks both strings.
 */
package unnamed;

public final class ViewBinder extends PacketBase {
    public SshDisconnectReason menuState;
    public LengthPrefixedString primaryView;
    public LengthPrefixedString secondaryView;

    @Override // unnamed.PacketBase
    public final void onDetach() {
        this.active = false;
    }

    @Override // unnamed.PacketBase
    public final void checkDependencies() {
        this.primaryView.getClass();
        this.secondaryView.getClass();
    }

    @Override // unnamed.PacketBase
    public final void bindViews() {
        // prepare runs before any field is written. The order after it is fixed: menuState.code as
        // an unsigned int, then primaryView, then secondaryView.
        prepare();
        ((BinaryBuffer) this.buffer).writeUnsignedInt(this.menuState.code);
        this.primaryView.writeTo((BinaryBuffer) this.buffer);
        this.secondaryView.writeTo((BinaryBuffer) this.buffer);
    }

    public ViewBinder(BinaryBuffer binaryBuffer) {
        super(binaryBuffer);
    }

    /** Writes through bindViews, this structure's write. */
    @Override
    protected void writeSeq() {
        bindViews();
    }
}

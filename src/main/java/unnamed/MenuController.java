/*
 * Builds on PacketBase over a BinaryBuffer: reset clears active, refresh and writeSeq both end in
 * update, and dismissal does nothing.
 */
package unnamed;

public final class MenuController extends PacketBase {
    public MenuController(BinaryBuffer binaryBuffer) {
        super(binaryBuffer);
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void reset() {
        active = false;
    }

    @Override
    public final void refresh() {
        update();
    }

    /** Writes through refresh, this structure's write. */
    @Override
    protected void writeSeq() {
        refresh();
    }
}

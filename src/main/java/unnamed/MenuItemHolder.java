/*
 * A PacketBase over a BinaryBuffer whose completion runs prepare and then has the helper SeqBlock
 * apply itself to the target buffer.
 */
package unnamed;

public final class MenuItemHolder extends PacketBase {
    public SeqBlock helper;

    @Override
    public final void deactivate() {
        active = false;
    }

    @Override
    public final void verify() {
        // Throws NullPointerException when helper has not been assigned.
        helper.getClass();
    }

    @Override
    public final void complete() {
        prepare();
        // The target is cast to BinaryBuffer, and prepare runs before the helper writes.
        helper.apply((BinaryBuffer) target);
    }

    public MenuItemHolder(BinaryBuffer buffer) {
        super(buffer);
    }

    /** Writes through complete, this structure's write. */
    @Override
    protected void writeSeq() {
        complete();
    }
}

/*
 * Serializes a structure into a shared binary buffer: an entry sequence block, four timing values
 * written as unsigned ints, then an exit sequence block. writeSeq writes by calling apply.
 */
package unnamed;

public final class AnimationState2 extends PacketBase {

    public SeqBlock enterAction;
    public long startDelay;
    public long fadeInDelay;
    public long holdDelay;
    public long fadeOutDelay;
    public SeqBlock exitAction;

    @Override
    public void reset() {
        active = false;
    }

    @Override
    public void validate() {
        // Calling getClass on each block throws NullPointerException when it is null, so both
        // blocks must be set before apply.
        enterAction.getClass();
        exitAction.getClass();
    }

    @Override
    public void apply() {
        prepare();
        enterAction.write((BinaryBuffer) buffer);
        ((BinaryBuffer) buffer).writeUnsignedInt(startDelay);
        ((BinaryBuffer) buffer).writeUnsignedInt(fadeInDelay);
        ((BinaryBuffer) buffer).writeUnsignedInt(holdDelay);
        ((BinaryBuffer) buffer).writeUnsignedInt(fadeOutDelay);
        exitAction.write((BinaryBuffer) buffer);
    }

    public AnimationState2(BinaryBuffer buffer) {
        super(buffer);
    }

    /** Writes through apply, this structure's write. */
    @Override
    protected void writeSeq() {
        apply();
    }
}

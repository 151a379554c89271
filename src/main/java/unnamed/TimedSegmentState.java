package unnamed;

public final class TimedSegmentState extends PacketBase {

    public long firstValue;
    public long secondValue;
    public SeqBlock firstAnimation;
    public SeqBlock secondAnimation;

    public TimedSegmentState(BinaryBuffer a) {
        super(a);
    }

    @Override
    public final void reset() { active = false; }

    @Override
    public final void release() {
        // Throws NullPointerException if either animation was never set.
        firstAnimation.getClass();
        secondAnimation.getClass();
    }

    @Override
    public final void apply() {
        // The fixed order is both values as unsigned ints, then the first and second animation.
        // Readers must follow the same order.
        begin();
        ((BinaryBuffer) target).writeUnsignedInt(firstValue);
        ((BinaryBuffer) target).writeUnsignedInt(secondValue);
        firstAnimation.writeTo((BinaryBuffer) target);
        secondAnimation.writeTo((BinaryBuffer) target);
    }

    /** Writes through apply, this structure's write. */
    @Override
    protected void writeSeq() {
        apply();
    }
}

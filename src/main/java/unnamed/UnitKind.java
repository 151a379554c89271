package unnamed;

/** A text unit's kind as packed into the high word of a text unit (unspecified, sp, em). */
public enum UnitKind {
    UNSPECIFIED(0L),
    SP(1L << 32),
    EM(2L << 32);

    public final long bits;

    UnitKind(long bits) {
        this.bits = bits;
    }
}

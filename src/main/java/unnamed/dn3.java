package unnamed;

/** An int range with step 1 (Kotlin's IntRange), as MathUtils.until gives it; iterated by IntProgressionIterator. */
public class dn3 extends IntProgression {
    public dn3(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public IntProgressionIterator iterator() {
        return new IntProgressionIterator(first, last, step);
    }
}

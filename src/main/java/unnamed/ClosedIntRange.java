package unnamed;

/** An int range with step 1 (Kotlin's IntRange), as MathUtils.until gives it; iterated by IntProgressionIterator. */
public class ClosedIntRange extends IntProgression {
    public ClosedIntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public IntProgressionIterator iterator() {
        return new IntProgressionIterator(first, last, step);
    }
}

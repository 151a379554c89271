package unnamed;

/** Data-class hash step for an int value: (hash + value) * multiplier. */
public final class IntHashCombiner {
    private IntHashCombiner() {
    }

    public static int d(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}

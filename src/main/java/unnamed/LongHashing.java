package unnamed;

/** Data-class hash step for a long: (hash + the long's hash) * multiplier. */
public final class LongHashing {
    private LongHashing() {}

    public static int combine(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}

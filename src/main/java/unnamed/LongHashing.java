package unnamed;

/** Data-class hash steps for a long value: (hash + Long.hashCode(value)) * multiplier. */
public final class LongHashing {
    private LongHashing() {
    }

    public static int combine(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int combineLong(int hash, int multiplier, long value) {
        return combine(hash, multiplier, value);
    }
}

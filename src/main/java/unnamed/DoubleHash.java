package unnamed;

/** Data-class hash step for a double: (hash + the double's hash) * multiplier. */
public final class DoubleHash {
    private DoubleHash() {}

    public static int combine(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }
}

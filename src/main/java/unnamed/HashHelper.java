package unnamed;

/** Data-class hash step for an int: (hash + the int's hash) * multiplier. */
public final class HashHelper {
    private HashHelper() {}

    public static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}

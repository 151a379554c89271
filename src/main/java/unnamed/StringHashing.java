package unnamed;

/** Data-class hash step for a string: (hash + the string's hash) * multiplier. */
public final class StringHashing {
    private StringHashing() {}

    public static int combine(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}

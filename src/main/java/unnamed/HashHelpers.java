package unnamed;

/** Data-class hash step for a float: (hash + the float's hash) * multiplier. */
public final class HashHelpers {
    private HashHelpers() {}

    public static int combineFloatHash(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}

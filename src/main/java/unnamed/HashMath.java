package unnamed;

/** The code's other name for HashCombiner's Int step of a data-class hashCode. */
public final class HashMath {
    private HashMath() {
    }

    public static int combine(int value, int hash, int multiplier) {
        return HashCombiner.mix(value, hash, multiplier);
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return HashCombiner.mix(value, hash, multiplier);
    }
}

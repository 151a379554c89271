package unnamed;

/** The hash step that folds a long into a running hash, under the name ConsentRequest uses. */
public final class LongHashUtils {
    private LongHashUtils() {
    }

    public static int mixLong(int hash, int multiplier, long value) {
        return HashCombiner.mixLong(hash, multiplier, value);
    }
}

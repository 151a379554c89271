package unnamed;

import kotlin.comparisons.ComparisonsKt;

/** The code's name for kotlin.comparisons' compareValues (nulls first, then natural order). */
public final class Bytes {
    private Bytes() {
    }

    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}

package unnamed;

import kotlin.collections.AbstractList;

/** Kotlin's range checks: [from, to) must lie within 0..size, else IndexOutOfBoundsException. */
public final class RangeChecks {
    private RangeChecks() {
    }

    public static void checkRange(int from, int to, int size) {
        AbstractList.Companion.checkBoundsIndexes$kotlin_stdlib(from, to, size);
    }
}

package unnamed;

import kotlin.collections.ArraysKt;

/**
 * The code's name for Kotlin's array helpers (kotlin.collections.ArraysKt); hands on to them.
 */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /** The element at index, or null when the index is out of the array. */
    public static Object getOrNull(int index, Object[] array) {
        return ArraysKt.getOrNull(array, index);
    }
}

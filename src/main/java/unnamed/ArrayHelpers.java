package unnamed;

import kotlin.collections.ArraysKt;

/**
 * The code's name for Kotlin's array helpers (kotlin.collections.ArraysKt); hands on to them.
 */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /** The array's elements as a read-only set in their order (Kotlin's setOf of the elements). */
    public static java.util.Set toSet(Object[] array) {
        return ArraysKt.toSet(array);
    }

    /** The element at index, or null when the index is out of the array. */
    public static Object getOrNull(int index, Object[] array) {
        return ArraysKt.getOrNull(array, index);
    }
}

package unnamed;

import java.util.Set;

/** The app's name for Kotlin's array helpers (kotlin.collections.ArraysKt). */
public final class ArraysKt {
    private ArraysKt() {
    }

    /** The array's elements as a set, in array order. */
    public static Set x0(Object[] elements) {
        return kotlin.collections.ArraysKt.toSet(elements);
    }
}

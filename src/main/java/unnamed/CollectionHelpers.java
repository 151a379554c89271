package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The code's name for Kotlin's collection helpers (kotlin.collections.CollectionsKt); hands on to
 * them.
 */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** The iterable's size when it is a collection, otherwise defaultSize (the capacity of a list mapped from it). */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** The iterable itself when it is a collection, otherwise its elements in a list. */
    public static Collection asCollection(Iterable iterable) {
        return iterable instanceof Collection ? (Collection) iterable : CollectionsKt.toList(iterable);
    }
}

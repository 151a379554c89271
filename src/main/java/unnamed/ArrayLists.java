package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * kotlin.collections' listOf under the name the code uses.
 */
public final class ArrayLists {
    private ArrayLists() {
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}

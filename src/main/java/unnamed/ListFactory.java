package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** The code's names for kotlin.collections' list builders. */
public final class ListFactory {
    private ListFactory() {
    }

    /** listOf(element). */
    public static List singletonList(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** listOf(*elements). */
    public static List listOfAll(Object[] elements) {
        return ArraysKt.asList(elements);
    }
}

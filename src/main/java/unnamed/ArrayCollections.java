package unnamed;

import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;

/** kotlin's setOf(vararg) and listOfNotNull(vararg) under the names the keys screen calls them by. */
public final class ArrayCollections {
    private ArrayCollections() {
    }

    public static <T> Set<T> x0(T[] elements) {
        return SetsKt.setOf(elements);
    }

    public static <T> List<T> f0(T[] elements) {
        return ArraysKt.filterNotNull(elements);
    }
}

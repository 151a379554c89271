package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Kotlin's mutableSetOf(vararg) (a LinkedHashSet in the given order) under the name the connection list calls. */
public final class SetUtil {
    private SetUtil() {
    }

    public static Set setOf(Object[] elements) {
        return SetsKt.mutableSetOf(elements);
    }
}

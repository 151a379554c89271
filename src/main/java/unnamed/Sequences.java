package unnamed;

import kotlin.collections.CollectionsKt;

/** The app's name for the first-or-null of a sequence of lines, which its callers hold as a list. */
public final class Sequences {
    private Sequences() {
    }

    public static Object firstOrNull(Iterable iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }
}

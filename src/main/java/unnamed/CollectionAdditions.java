package unnamed;

import java.util.Collection;
import java.util.Collections;

/** Adds every element of an array to a collection. */
public final class CollectionAdditions {
    private CollectionAdditions() {
    }

    public static boolean addAll(Collection collection, Object[] elements) {
        return Collections.addAll(collection, elements);
    }
}

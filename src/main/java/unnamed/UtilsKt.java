package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Collection helpers under the holder name their callers use. */
public final class UtilsKt {
    private UtilsKt() {
    }

    /** A mutable copy of the elements. */
    public static ArrayList toArrayList(Collection collection) {
        return CollectionUtils.toArrayList(collection);
    }
}

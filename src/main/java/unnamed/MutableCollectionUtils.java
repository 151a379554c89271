package unnamed;

import java.util.Collection;

/**
 * The app's name for kotlin.collections' addAll in the argument order its caller uses: the elements
 * first, the collection they go into second (ExtraKeysBar gathers each row's custom keys into the
 * layout's list of custom keys this way).
 */
public final class MutableCollectionUtils {
    private MutableCollectionUtils() {
    }

    public static boolean addAll(Iterable elements, Collection destination) {
        boolean changed = false;
        for (Object element : elements) {
            changed |= destination.add(element);
        }
        return changed;
    }
}

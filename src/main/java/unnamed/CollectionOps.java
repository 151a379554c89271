package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * The app's name in some files for kotlin.collections.CollectionsKt's functions, in the argument
 * order its callers use (addAll takes the elements first, then the collection they go into).
 */
public final class CollectionOps {
    private CollectionOps() {
    }

    /** Adds every element to the collection; true when it changed. */
    public static boolean addAll(Iterable elements, Collection collection) {
        return CollectionsKt.addAll(collection, elements);
    }

    public static Object first(Iterable iterable) {
        return CollectionsKt.first(iterable);
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    /**
     * All but the last element (Kotlin's dropLast(1)), under the name the desktop key handler
     * (KeyEventHandler4) calls it by: the composed keysyms typed before the last one, which it holds
     * pressed until the key up.
     */
    public static List reversed(List list) {
        return CollectionsKt.dropLast(list, 1);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List take(Iterable iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static ArrayList plus(Collection collection, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }
}

package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection functions under their shrunk name: J0 first, L0 firstOrNull, g1 sortedWith, h1 take,
 * X0 plus, Y0 plus (one element), p1 toMutableSet, m1 toList.
 */
public final class io0 {
    private io0() {
    }

    /** Kotlin's toByteArray (j1). */
    public static byte[] j1(java.util.Collection<Byte> bytes) {
        return CollectionsKt.toByteArray(bytes);
    }

    public static <T> T J0(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T L0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> List<T> g1(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> List<T> h1(Iterable<? extends T> items, int count) {
        return CollectionsKt.take(items, count);
    }

    public static <T> List<T> X0(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }

    public static <T> List<T> Y0(Collection<? extends T> first, T element) {
        return CollectionsKt.plus(first, element);
    }

    public static <T> Set<T> p1(Iterable<? extends T> items) {
        return CollectionsKt.toMutableSet(items);
    }

    public static <T> List<T> m1(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /** Whether the items hold the element (CollectionsKt.contains). */
    public static <T> boolean D0(Iterable<? extends T> items, T element) {
        return CollectionsKt.contains(items, element);
    }
}

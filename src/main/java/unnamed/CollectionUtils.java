package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * The app's name for kotlin.collections.CollectionsKt's functions, in the argument order its
 * callers use. joinToString takes Kotlin's default mask last: a set bit leaves that argument at
 * its default (1 separator, 2 prefix, 4 postfix, 32 transform).
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int mapList(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...",
                (mask & 32) != 0 ? null : transform);
    }

    public static String join(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return joinToString(iterable, separator, prefix, postfix, transform, mask);
    }

    public static String joinEntries(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        return joinToString(iterable, separator, prefix, postfix, transform, mask);
    }

    /** A copy of the elements; a collection is copied through its toArray, which a concurrent set's removals can't break. */
    public static List toList(Iterable iterable) {
        return iterable instanceof Collection ? new ArrayList((Collection) iterable) : CollectionsKt.toList(iterable);
    }

    /** A read-only copy of the elements. */
    public static List copyList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static ArrayList toArrayList(Collection collection) {
        return new ArrayList(collection);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static byte[] toByteArray(Collection bytes) {
        return CollectionsKt.toByteArray(bytes);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List sorted(Iterable iterable) {
        return CollectionsKt.sorted(iterable);
    }

    public static void sort(List list) {
        CollectionsKt.sort(list);
    }

    public static void sortWith(List list, Comparator comparator) {
        CollectionsKt.sortWith(list, comparator);
    }

    public static List distinct(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }

    public static ArrayList plus(Collection collection, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }

    public static ArrayList plus(Collection collection, Object element) {
        return (ArrayList) CollectionsKt.plus(collection, element);
    }

    /** collection + elements, with the elements given first. */
    public static ArrayList plusAll(Iterable elements, Collection collection) {
        ArrayList result = new ArrayList(collection);
        CollectionsKt.addAll(result, elements);
        return result;
    }

    /** Adds every value to the list; a null value fails with its index, as protobuf's addAll does. */
    public static void addAll(Iterable values, List list) {
        int start = list.size();
        int index = 0;
        for (Object value : values) {
            if (value == null) {
                String message = "Element at index " + index + " is null.";
                for (int i = list.size() - 1; i >= start; i--) {
                    list.remove(i);
                }
                throw new NullPointerException(message);
            }
            list.add(value);
            index++;
        }
    }

    public static ArrayList flatten(Iterable iterables) {
        ArrayList result = new ArrayList();
        for (Object element : iterables) {
            CollectionsKt.addAll(result, (Iterable) element);
        }
        return result;
    }

    public static boolean contains(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static Object first(Iterable iterable) {
        return CollectionsKt.first(iterable);
    }

    public static Object firstElement(Iterable iterable) {
        return CollectionsKt.first(iterable);
    }

    public static Object firstOrNull(Iterable iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static Object singleOrNull(Iterable iterable) {
        return CollectionsKt.singleOrNull(iterable);
    }

    public static List take(Iterable iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    public static List takeLast(int n, List list) {
        return CollectionsKt.takeLast(list, n);
    }

    public static List drop(Iterable iterable, int n) {
        return CollectionsKt.drop(iterable, n);
    }

    public static List dropLast(List list, int n) {
        return CollectionsKt.dropLast(list, n);
    }

    /**
     * The index in the wrapped list for an index of a reversed view: lastIndex - index. An index
     * outside the view fails.
     */
    public static int normalizeIndex(int index, List view) {
        int lastIndex = view.size() - 1;
        if (index < 0 || index > lastIndex) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0.." + lastIndex + "].");
        }
        return lastIndex - index;
    }

    public static Set copyToSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static Object single(Iterable iterable) {
        return CollectionsKt.single(iterable);
    }

    public static String joinToStringDefault(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        return joinToString(iterable, separator, prefix, postfix, transform, mask);
    }

    /** Logs text1 + value + text2 at debug level under the tag. */
    public static void logConcat(String text1, Object value, String text2, String tag) {
        Log.d(tag, text1 + value + text2);
    }

    public static ArrayList plusElement(Collection collection, Object element) {
        return (ArrayList) CollectionsKt.plus(collection, element);
    }

    public static List filterNotNull(Iterable iterable) {
        return CollectionsKt.filterNotNull(iterable);
    }
}

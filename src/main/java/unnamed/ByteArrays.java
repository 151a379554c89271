package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * The app's name for kotlin.collections.ArraysKt's array functions (copyInto, copyOfRange, plus,
 * toSet, ...), in the argument order its callers use. Masks are Kotlin default masks: a set bit
 * leaves that argument at its default.
 */
public final class ByteArrays {
    private ByteArrays() {
    }

    public static byte[] concat(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }

    public static int[] plus(int[] first, int[] second) {
        return ArraysKt.plus(first, second);
    }

    public static byte[] copyOfRange(byte[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    public static byte[] copyRange(byte[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    /** copyRange(destinationOffset, destination, startIndex, endIndex, source). */
    public static int[] copyRange(int destinationOffset, int[] destination, int startIndex, int endIndex, int[] source) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    /** copyInto(source, destination, destinationOffset, startIndex, endIndex, mask): 4 start, 8 end. */
    public static byte[] copyInto(byte[] source, byte[] destination, int destinationOffset, int startIndex, int endIndex,
            int mask) {
        return ArraysKt.copyInto(source, destination, (mask & 2) != 0 ? 0 : destinationOffset,
                (mask & 4) != 0 ? 0 : startIndex, (mask & 8) != 0 ? source.length : endIndex);
    }

    public static Object[] copyInto(Object[] source, Object[] destination, int destinationOffset, int startIndex,
            int endIndex) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    /** copyIntoDefaults(source, destination, destinationOffset, endIndex, mask): from index 0 up to endIndex. */
    public static Object[] copyIntoDefaults(Object[] source, Object[] destination, int destinationOffset, int endIndex,
            int mask) {
        return ArraysKt.copyInto(source, destination, (mask & 2) != 0 ? 0 : destinationOffset, 0, endIndex);
    }

    /** copyBytesInto(destinationOffset, destination, startIndex, source, endIndex). */
    public static byte[] copyBytesInto(int destinationOffset, byte[] destination, int startIndex, byte[] source,
            int endIndex) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    /** fill(array, fromIndex, toIndex, element). */
    public static void fill(Object[] array, int fromIndex, int toIndex, Object element) {
        Arrays.fill(array, fromIndex, toIndex, element);
    }

    /** Overwrites every byte with zero. */
    public static void wipe(byte[] array) {
        Arrays.fill(array, (byte) 0);
    }

    public static byte[] reverseBytes(byte[] array) {
        return ArraysKt.reversedArray(array);
    }

    public static List take(int n, byte[] array) {
        return ArraysKt.take(array, n);
    }

    public static List takeLast(int n, byte[] array) {
        return ArraysKt.takeLast(array, n);
    }

    /** joinToString(array, separator, transform, mask): 32 leaves out the transform. */
    public static String joinToString(byte[] array, CharSequence separator, Function1 transform, int mask) {
        return ArraysKt.joinToString(array, separator, "", "", -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static String joinToString$default(byte[] array, CharSequence separator, Function1 transform, int mask) {
        return joinToString(array, separator, transform, mask);
    }

    public static Object elementAt(int index, Object[] array) {
        return ArraysKt.getOrNull(array, index);
    }

    public static Float firstOrNull(float[] array) {
        return ArraysKt.firstOrNull(array);
    }

    public static int indexOf(Object[] array, Object element) {
        return ArraysKt.indexOf(array, element);
    }

    public static boolean contains(Object[] array, Object element) {
        return ArraysKt.contains(array, element);
    }

    public static boolean contains(char[] array, char element) {
        return ArraysKt.contains(array, element);
    }

    public static List asList(Object[] array) {
        return ArraysKt.asList(array);
    }

    public static List listOf(Object[] array) {
        return array.length > 0 ? ArraysKt.asList(array) : CollectionsKt.emptyList();
    }

    public static List toList(Object[] array) {
        return ArraysKt.toList(array);
    }

    public static ArrayList filterNotNull(Object[] array) {
        return (ArrayList) ArraysKt.filterNotNull(array);
    }

    public static Set toSet(Object[] array) {
        return ArraysKt.toSet(array);
    }

    public static Set setOf(Object[] array) {
        return ArraysKt.toSet(array);
    }

    /** Kotlin's setOf(element): a set of the one element. */
    public static Set setOf(Object element) {
        return java.util.Collections.singleton(element);
    }

    public static Set asSet(Object[] array) {
        return ArraysKt.toSet(array);
    }

    /** okio's range check: throws when offset and byteCount do not lie within size. */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static byte[] slice(byte[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }
}

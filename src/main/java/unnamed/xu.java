package unnamed;

import kotlin.collections.ArraysKt;

/** Kotlin's array helpers (ArraysKt) under the shrunk name callers use. */
public final class xu {
    private xu() {
    }

    /** copyOfRange: the bytes from fromIndex up to toIndex. */
    public static byte[] X(byte[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    /** plus: the first array followed by the second. */
    public static byte[] n0(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }

    /** The array as a list (ArraysKt.asList). */
    public static <T> java.util.List<T> w0(T[] array) {
        return java.util.Arrays.asList(array);
    }

    /** The array's elements as a list (ArraysKt.toList). */
    public static <T> java.util.List<T> x0(T[] array) {
        return ArraysKt.toList(array);
    }
}

package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * The app's name for kotlin.collections' set functions (setOf, plus, minus) and for reading
 * fields out of a device's response bytes (space-padded ASCII text, big-endian unsigned 32-bit).
 */
public final class ByteUtils {
    private ByteUtils() {
    }

    public static Set setOf(Object element) {
        return Collections.singleton(element);
    }

    public static Set plus(Set set, Object element) {
        return SetsKt.plus(set, element);
    }

    public static Set minus(Set set, Object element) {
        return SetsKt.minus(set, element);
    }

    /** length ASCII bytes from offset, without the padding spaces around them. */
    public static String readAscii(int offset, int length, byte[] bytes) {
        return new String(bytes, offset, length, StandardCharsets.US_ASCII).trim();
    }

    /** Four bytes from offset, most significant first, as an unsigned value. */
    public static long readUInt32(int offset, byte[] bytes) {
        return ((bytes[offset] & 0xFFL) << 24) | ((bytes[offset + 1] & 0xFFL) << 16)
                | ((bytes[offset + 2] & 0xFFL) << 8) | (bytes[offset + 3] & 0xFFL);
    }

    /** The list's ints as an array, in order: kotlin.collections' toIntArray. */
    public static int[] toArray(IntList list) {
        return CollectionsKt.toIntArray(list);
    }
}

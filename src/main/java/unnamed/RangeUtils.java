package unnamed;

import androidx.compose.ui.text.TextRangeKt;

import kotlin.ranges.RangesKt;

/**
 * The app's name for Compose's TextRange(start, end) (two ints packed in a long, start in the high
 * half), the plain two-int packing it rests on, and kotlin.ranges' coerceIn.
 */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static long range(int start, int end) {
        return TextRangeKt.TextRange(start, end);
    }

    public static long rangeOf(int start, int end) {
        return TextRangeKt.TextRange(start, end);
    }

    public static long create(int start, int end) {
        return TextRangeKt.TextRange(start, end);
    }

    public static long createTextRange(int start, int end) {
        return TextRangeKt.TextRange(start, end);
    }

    /** first in the high 32 bits, second in the low 32 bits. */
    public static long pack(int first, int second) {
        return ((long) first << 32) | (second & 0xFFFFFFFFL);
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** kotlin.ranges' coerceAtLeast: value, or minimum when value is below it. */
    public static int coerceAtLeast(int value, int minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }
}

package unnamed;

import kotlin.ranges.RangesKt;

/**
 * The app's name for kotlin.ranges' coerceIn (clamp a value into [minimum, maximum]; a minimum
 * above the maximum fails), handing on to the library.
 */
public final class MathUtils {
    /** value held within the range's bounds (Kotlin's coerceIn over an IntRange). */
    public static int forIndex(int value, IntProgression range) {
        return RangesKt.coerceIn(value, range.first, range.last);
    }

    private MathUtils() {
    }

    public static int clamp(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static long clamp(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static float clamp(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static float clampFloat(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static float clampValue(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static float coerceIn(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static long B(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** A mail rule's stored criteria (MailRuleJson). */
    public static MailCriteria parseCriteria(String json) {
        return MailRuleJson.parseCriteria(json);
    }

    /** A mail rule's stored actions (MailRuleJson). */
    public static java.util.ArrayList parseActions(String json) {
        return MailRuleJson.parseActions(json);
    }

    public static String encodeFilters(java.util.List actions) {
        return MailRuleJson.encodeFilters(actions);
    }

    /** first down to last by -1 (Kotlin's downTo). */
    public static IntProgression progressionOf(int first, int last) {
        return new IntProgression(first, last, -1);
    }
}

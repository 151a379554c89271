package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The app's name for shortened forms of Kotlin data-class hashCode() and toString() steps.
 * A hash step is (hash + value.hashCode()) * multiplier; a toString step appends its values and
 * labels in the order the text reads, which for some members is not the argument order.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String appendAll(StringBuilder builder, String part2, String part3, String part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String appendAndBuild(StringBuilder builder, String part2, String part3, String part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String appendFields(StringBuilder builder, String part2, String part3, String part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String appendPair(StringBuilder builder, String part2, String part3, String part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String appendTo(StringBuilder builder, String part2, String part3, String part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String appendTwo(StringBuilder builder, String part2, String part3, String part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String buildMessage(String part1, Object part2, String part3) {
        return new StringBuilder().append(part1).append(part2).append(part3).toString();
    }

    public static StringBuilder builder(String part1, int part2, String part3, String part4, int part5) {
        return new StringBuilder(part1).append(part2).append(part3).append(part5).append(part4);
    }

    public static StringBuilder builderOf(String part1, String part2, String part3) {
        return new StringBuilder().append(part1).append(part2).append(part3);
    }

    public static StringBuilder builderOf(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5);
    }

    public static String concat(String part1, String part2) {
        return new StringBuilder().append(part1).append(part2).toString();
    }

    public static String concat(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String concat(String part1, int part2) {
        return new StringBuilder().append(part1).append(part2).toString();
    }

    public static String concat(String part1, int part2, String part3, String part4) {
        return new StringBuilder().append(part1).append(part3).append(part4).append(part2).toString();
    }

    public static String concat3(String part1, String part2, String part3) {
        return new StringBuilder().append(part1).append(part2).append(part3).toString();
    }

    public static String concat4(String part1, String part2, String part3, String part4) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).toString();
    }

    public static String concat5(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static StringBuilder concatFields(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5);
    }

    public static String concatWithInts(String part1, int part2, String part3, int part4) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).toString();
    }

    public static String format(String part1, String part2) {
        return new StringBuilder().append(part1).append(part2).toString();
    }

    public static String format(String part1, String part2, String part3) {
        return join(part1, part2, part3);
    }

    public static String intWithSuffix(int part1, String part2) {
        return part2 + part1;
    }

    public static String join(String part1, String part2, String part3) {
        return new StringBuilder().append(part1).append(part2).append(part3).toString();
    }

    public static String join(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String join(String part1, String part2, int part3) {
        return new StringBuilder().append(part1).append(part2).append(part3).toString();
    }

    public static StringBuilder messageBuilder(String part1, int part2, String part3, String part4, int part5) {
        return new StringBuilder(part1).append(part2).append(part3).append(part5).append(part4);
    }

    public static StringBuilder newBuilder(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5);
    }

    public static String of(String part1, String part2, String part3) {
        return new StringBuilder().append(part1).append(part2).append(part3).toString();
    }

    public static StringBuilder start(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5);
    }

    public static StringBuilder startBuilder(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5);
    }

    public static String twoIntBuilder(String part1, int part2, String part3, String part4, int part5) {
        return new StringBuilder(part1).append(part2).append(part3).append(part5).append(part4).toString();
    }

    public static String withPrefix(long part1, String part2) {
        return part2 + part1;
    }

    public static String append(String text, int value) {
        return text + value;
    }

    /** An empty builder sized for text, as Kotlin's CharSequence.filter starts (its caller appends the kept characters). */
    public static StringBuilder builderFor(String text) {
        return new StringBuilder(text.length());
    }

    public static String concat(String part1, String part2, String part3) {
        return part1 + part2 + part3;
    }

    /** Appends the value and the closing text, and returns the whole text. */
    public static String appendTail(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    /** Appends the value, a label, a second value and the closing text, and returns the whole text. */
    public static String appendTail(StringBuilder builder, Object value, String label, Object value2, String end) {
        return builder.append(value).append(label).append(value2).append(end).toString();
    }

    /** Appends the four parts and returns the whole text. */
    public static String joinParts(StringBuilder builder, String part2, String part3, String part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    /** A Spacer of the given height (dp) on the modifier, then the string resource that follows it. */
    public static String spacedString(float height, int id, Composer spacerComposer, Composer composer, Modifier modifier) {
        return ComposeSnippets.spacedString(height, id, spacerComposer, composer, modifier);
    }
}

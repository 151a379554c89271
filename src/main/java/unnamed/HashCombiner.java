package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * The app's name for shortened forms of Kotlin data-class hashCode() and toString() steps.
 * A hash step is (hash + value.hashCode()) * multiplier; a toString step appends its values and
 * labels in the order the text reads, which for some members is not the argument order.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int addBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int addString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int mixString(int hash, int multiplier, String value) {
        return addString(hash, multiplier, value);
    }

    public static String appendAll(StringBuilder builder, String part2, String part3, int part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object part2, String part3) {
        return builder.append(part2).append(part3).toString();
    }

    public static String appendAndClose(StringBuilder builder, Object part2, String part3) {
        return builder.append(part2).append(part3).toString();
    }

    public static String appendBoolBool(StringBuilder builder, boolean part2, String part3, boolean part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String appendBooleanField(String part1, String part2, String part3, StringBuilder builder, boolean part5) {
        return builder.append(part5).append(part1).append(part2).append(part3).toString();
    }

    public static String appendChunkPair(String part1, String part2, String part3, StringBuilder builder, boolean part5) {
        return builder.append(part5).append(part1).append(part2).append(part3).toString();
    }

    public static String appendField(StringBuilder builder, String part2, String part3, int part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String appendField(StringBuilder builder, boolean part2, String part3, boolean part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String appendFields(String part1, String part2, String part3, StringBuilder builder, boolean part5) {
        return builder.append(part5).append(part1).append(part2).append(part3).toString();
    }

    public static String appendFields(StringBuilder builder, boolean part2, String part3, boolean part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String appendFields(int part1, int part2, String part3, String part4, StringBuilder builder) {
        return builder.append(part1).append(part3).append(part2).append(part4).toString();
    }

    public static String appendFlags(StringBuilder builder, boolean part2, String part3, boolean part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String appendLong(StringBuilder builder, String part2, long part3, String part4) {
        return builder.append(part2).append(part3).append(part4).toString();
    }

    public static String appendPair(int part1, int part2, String part3, String part4, StringBuilder builder) {
        return builder.append(part1).append(part3).append(part2).append(part4).toString();
    }

    public static String appendStringBoolean(String part1, String part2, String part3, StringBuilder builder, boolean part5) {
        return builder.append(part1).append(part2).append(part5).append(part3).toString();
    }

    public static String appendStringIntField(StringBuilder builder, String part2, String part3, int part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String appendWithFlag(String part1, String part2, String part3, StringBuilder builder, boolean part5) {
        return builder.append(part5).append(part1).append(part2).append(part3).toString();
    }

    public static int c(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static String combine(String part1, String part2, String part3, String part4, boolean part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part5).append(part4).toString();
    }

    public static int combine(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combine(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int combine(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int combineBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int combineHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int combineLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int combineString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static String concat(String part1, String part2, String part3, String part4) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).toString();
    }

    public static String concat(String part1, int part2, String part3) {
        return new StringBuilder().append(part1).append(part2).append(part3).toString();
    }

    public static String concatWithBoolean(String part1, String part2, String part3, String part4, boolean part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part5).append(part4).toString();
    }

    public static String finish(StringBuilder builder, Object part2, String part3) {
        return builder.append(part2).append(part3).toString();
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int hashString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashWith(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int mix(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int mixLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static String wrapNumber(long part1, String part2, String part3) {
        return new StringBuilder(part2).append(part1).append(part3).toString();
    }

    /** text1 + value + text2 + flag + text3. */
    public static String appendFields(String text1, String value, String text2, String text3, boolean flag) {
        return text1 + value + text2 + flag + text3;
    }

    /** The object's text followed by the message. */
    public static String append(Object object, String message) {
        return object + message;
    }

    /** Fails with a NullPointerException when any of the three is null. */
    public static void checkNotNull(String first, String second, String third) {
        Objects.requireNonNull(first);
        Objects.requireNonNull(second);
        Objects.requireNonNull(third);
    }

    /** The text without leading and trailing whitespace. */
    public static String combine(String text, String sameText) {
        return StringsKt.trim(text).toString();
    }

    public static String normalize(String text, String sameText) {
        return StringsKt.trim(text).toString();
    }

    /**
     * The next capacity of a growing array: length * multiplier / divisor + increment, at least
     * minimum (protobuf's growth, 3 / 2 + 1 and at least 10).
     */
    public static int growCapacity(int length, int multiplier, int divisor, int increment, int minimum) {
        return Math.max(length * multiplier / divisor + increment, minimum);
    }

    public static int scaleAndRound(int length, int multiplier, int divisor, int increment, int minimum) {
        return growCapacity(length, multiplier, divisor, increment, minimum);
    }

    /** An inlined icon's last step (see VectorPaths.closeAndBuild). */
    public static ImageVector build(List path, Object close, ImageVectorBuilder builder, List nodes, Object fill) {
        return VectorPaths.closeAndBuild(path, close, builder, nodes, fill);
    }

    /** An inlined icon's last step (see VectorPaths.closeAndBuild). */
    public static ImageVector buildIcon(List path, Object close, ImageVectorBuilder builder, List nodes, Object fill) {
        return VectorPaths.closeAndBuild(path, close, builder, nodes, fill);
    }

    /** The new label a key rename stores: the typed name without surrounding blanks. */
    public static String renameTarget(String keyId, String typed) {
        return typed.trim();
    }

    /** A log line whose boolean sits before the last text: part1, part2, part3, value, part4. */
    public static String format(String part1, String part2, String part3, String part4, boolean value) {
        return part1 + part2 + part3 + value + part4;
    }

    /** A composable `when` over an enum's ordinals that met no branch (ComposeErrors.invalidBranch). */
    public static RuntimeException noBranch(Composer composer, int key, boolean unused) {
        return ComposeErrors.invalidBranch(composer, key, unused);
    }

    /** The same, as the desktop setup card (ProotSetupScreen) names it. */
    public static RuntimeException unexpectedBranch(Composer composer, int key, boolean unused) {
        return ComposeErrors.invalidBranch(composer, key, unused);
    }

    /** An inlined icon's last step under the name the user guide row's icon calls (see VectorPaths.closeAndBuild). */
    public static androidx.compose.ui.graphics.vector.ImageVector closeAndBuild(java.util.List path, Object close, ImageVectorBuilder builder, java.util.List nodes, Object fill) {
        return VectorPaths.closeAndBuild(path, close, builder, nodes, fill);
    }
}

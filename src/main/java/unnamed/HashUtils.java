package unnamed;

import java.util.List;
import java.util.Objects;

import androidx.compose.runtime.Composer;

import kotlin.NoWhenBranchMatchedException;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * The app's name for shortened forms of Kotlin data-class hashCode() and toString() steps.
 * A hash step is (hash + value.hashCode()) * multiplier; a toString step appends its values and
 * labels in the order the text reads, which for some members is not the argument order.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static String A(StringBuilder builder, String part2, long part3, String part4) {
        return builder.append(part2).append(part3).append(part4).toString();
    }

    public static int addBooleanHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int addHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int addStringHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static String appendAndBuild(StringBuilder builder, Object part2, String part3) {
        return builder.append(part2).append(part3).toString();
    }

    public static String appendAndClose(StringBuilder builder, Object part2, String part3) {
        return builder.append(part2).append(part3).toString();
    }

    public static String appendAndFinish(StringBuilder builder, String part2, long part3, String part4) {
        return builder.append(part2).append(part3).append(part4).toString();
    }

    public static String appendAndFinish(StringBuilder builder, int part2, String part3) {
        return builder.append(part2).append(part3).toString();
    }

    public static String appendBetween(String part1, String part2, String part3, StringBuilder builder, boolean part5) {
        return builder.append(part1).append(part2).append(part5).append(part3).toString();
    }

    public static String appendClose(StringBuilder builder, Object part2, String part3) {
        return builder.append(part2).append(part3).toString();
    }

    public static String appendClosing(StringBuilder builder, Object part2, String part3) {
        return builder.append(part2).append(part3).toString();
    }

    public static String appendField(StringBuilder builder, String part2, long part3, String part4) {
        return builder.append(part2).append(part3).append(part4).toString();
    }

    public static String appendFields(String part1, String part2, String part3, StringBuilder builder, boolean part5) {
        return builder.append(part1).append(part2).append(part5).append(part3).toString();
    }

    public static String appendFlag(String part1, String part2, String part3, StringBuilder builder, boolean part5) {
        return builder.append(part1).append(part2).append(part5).append(part3).toString();
    }

    public static String appendInt(StringBuilder builder, Object part2, String part3) {
        return builder.append(part2).append(part3).toString();
    }

    public static String appendIntAndFinish(StringBuilder builder, Object part2, String part3) {
        return builder.append(part2).append(part3).toString();
    }

    public static String appendIntClose(StringBuilder builder, Object part2, String part3) {
        return builder.append(part2).append(part3).toString();
    }

    public static String appendIntField(StringBuilder builder, Object part2, String part3) {
        return builder.append(part2).append(part3).toString();
    }

    public static String appendInts(int part1, int part2, String part3, String part4, StringBuilder builder) {
        return builder.append(part1).append(part3).append(part2).append(part4).toString();
    }

    public static String appendLabeled(StringBuilder builder, String part2, long part3, String part4) {
        return builder.append(part2).append(part3).append(part4).toString();
    }

    public static String appendLong(StringBuilder builder, String part2, long part3, String part4) {
        return builder.append(part2).append(part3).append(part4).toString();
    }

    public static String appendStringAndBoolean(String part1, String part2, String part3, StringBuilder builder, boolean part5) {
        return builder.append(part1).append(part2).append(part5).append(part3).toString();
    }

    public static String appendStringBool(String part1, String part2, String part3, StringBuilder builder, boolean part5) {
        return builder.append(part1).append(part2).append(part5).append(part3).toString();
    }

    public static String appendTail(StringBuilder builder, Object part2, String part3) {
        return builder.append(part2).append(part3).toString();
    }

    public static String appendTail(StringBuilder builder, String part2, long part3, String part4) {
        return builder.append(part2).append(part3).append(part4).toString();
    }

    public static String appendToString(StringBuilder builder, Object part2, String part3) {
        return builder.append(part2).append(part3).toString();
    }

    public static String appendValueAndFlag(String part1, String part2, String part3, StringBuilder builder, boolean part5) {
        return builder.append(part1).append(part2).append(part5).append(part3).toString();
    }

    public static String appendWithFlag(String part1, String part2, String part3, StringBuilder builder, boolean part5) {
        return builder.append(part1).append(part2).append(part5).append(part3).toString();
    }

    public static String appendWithSuffix(StringBuilder builder, Object part2, String part3) {
        return builder.append(part2).append(part3).toString();
    }

    public static String closeString(StringBuilder builder, Object part2, String part3) {
        return builder.append(part2).append(part3).toString();
    }

    public static int combine(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combine(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int combineBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int combineDouble(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }

    public static int combineFlag(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int combineHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combineList(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combineLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int combineObject(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combineString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static String concat(String part1, Object part2, String part3) {
        return new StringBuilder().append(part1).append(part2).append(part3).toString();
    }

    public static String concat(String part1, String part2, int part3) {
        return new StringBuilder().append(part1).append(part2).append(part3).toString();
    }

    public static String concat(String part1, String part2, long part3, String part4) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).toString();
    }

    public static String concat(String part1, int part2, String part3) {
        return new StringBuilder().append(part1).append(part2).append(part3).toString();
    }

    public static String concatCount(String part1, int part2, String part3) {
        return new StringBuilder().append(part1).append(part2).append(part3).toString();
    }

    public static String concatInt(String part1, String part2, int part3) {
        return new StringBuilder().append(part1).append(part2).append(part3).toString();
    }

    public static String concatInt(String part1, int part2, String part3) {
        return new StringBuilder().append(part1).append(part2).append(part3).toString();
    }

    public static String concatWithCount(StringBuilder builder, Object part2, String part3) {
        return builder.append(part2).append(part3).toString();
    }

    public static int d(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static String describe(long part1, String part2, String part3) {
        return new StringBuilder(part2).append(part1).append(part3).toString();
    }

    public static String finish(StringBuilder builder, Object part2, String part3) {
        return builder.append(part2).append(part3).toString();
    }

    public static String finishString(StringBuilder builder, String part2, long part3, String part4) {
        return builder.append(part2).append(part3).append(part4).toString();
    }

    public static String format(String part1, int part2, String part3) {
        return new StringBuilder().append(part1).append(part2).append(part3).toString();
    }

    public static String formatByte(String part1, int part2, String part3) {
        return new StringBuilder().append(part1).append(part2).append(part3).toString();
    }

    public static String formatLong(long part1, String part2, String part3) {
        return new StringBuilder(part2).append(part1).append(part3).toString();
    }

    public static String formatMessage(String part1, int part2, String part3) {
        return new StringBuilder().append(part1).append(part2).append(part3).toString();
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashCombine(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashStep(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashStep(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashWithBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static String hostPort(String part1, String part2, int part3) {
        return new StringBuilder().append(part1).append(part2).append(part3).toString();
    }

    public static String joinParts(StringBuilder builder, Object part2, String part3) {
        return builder.append(part2).append(part3).toString();
    }

    public static String l(String part1, int part2, String part3) {
        return new StringBuilder().append(part1).append(part2).append(part3).toString();
    }

    public static String message(String part1, Object part2, String part3) {
        return new StringBuilder().append(part1).append(part2).append(part3).toString();
    }

    public static int mix(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int mix(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int mixHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int mixString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static String pad(String part1, String part2, int part3) {
        return new StringBuilder().append(part1).append(part2).append(part3).toString();
    }

    public static String q(StringBuilder builder, String part2, long part3, String part4) {
        return builder.append(part2).append(part3).append(part4).toString();
    }

    public static String r(StringBuilder builder, Object part2, String part3) {
        return builder.append(part2).append(part3).toString();
    }

    public static StringBuilder startToString(int part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder(part2).append(part3).append(part4).append(part1).append(part5);
    }

    public static int stringHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static String surround(long part1, String part2, String part3) {
        return new StringBuilder(part2).append(part1).append(part3).toString();
    }

    public static String uniqueName(long part1, String part2, String part3) {
        return new StringBuilder(part2).append(part1).append(part3).toString();
    }

    public static String wrap(long part1, String part2, String part3) {
        return new StringBuilder(part2).append(part1).append(part3).toString();
    }

    public static int addHash(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combine(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combine(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }

    public static int mixHash(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combineBool(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int e(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** okio's ByteString hash over bytes[from, to), starting from hash. */
    public static int hashRange(int hash, byte[] bytes, int from, int to) {
        int result = hash;
        for (int i = from; i < to; i++) {
            result = result * 31 + bytes[i];
        }
        return result;
    }

    /** The object's text followed by the message. */
    public static String describe(Object object, String message) {
        return object + message;
    }

    /** Fails with a NullPointerException when any of the three is null. */
    public static void checkNotNull(String first, String second, String third) {
        Objects.requireNonNull(first);
        Objects.requireNonNull(second);
        Objects.requireNonNull(third);
    }

    public static void checkAllNotNull(String first, String second, String third) {
        checkNotNull(first, second, third);
    }

    public static void requireAllNonNull(String first, String second, String third) {
        checkNotNull(first, second, third);
    }

    public static void requireNonNull3(String first, String second, String third) {
        checkNotNull(first, second, third);
    }

    public static void requireValid(String first, String second, String third) {
        checkNotNull(first, second, third);
    }

    /** The text split around matches of the regular expression (limit 0: no limit). */
    public static List<String> split(int limit, String pattern, CharSequence text) {
        return new Regex(pattern).split(text, limit);
    }

    /** The text split around the delimiter, into at most limit parts (0: no limit). */
    public static List<String> splitLimit(int limit, String delimiter, CharSequence text) {
        return StringsKt.split(text, new String[]{delimiter}, false, limit);
    }

    public static int booleanHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashObject(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** Appends the number and the closing text, and returns the whole text. */
    public static String endWithInt(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }

    /*
     * Path steps of the inlined icons, on PathBuilder2's icon builder (kind 3), whose method names
     * were shuffled: addMoveTo adds an absolute LineTo, addRelLineTo an absolute MoveTo,
     * addVerticalLine a relative horizontal line, addVerticalStep a relative vertical line.
     */

    /** Line to (x, y), a relative vertical line of dy, close. */
    public static void addCornerArc(PathBuilder2 path, float x, float y, float dy) {
        path.addMoveTo(x, y);
        path.addVerticalStep(dy);
        path.addClose();
    }

    /** Move to (x, y), a relative horizontal line of dx, a relative vertical line of dy. */
    public static void addOvalArc(PathBuilder2 path, float x, float y, float dx, float dy) {
        path.addRelLineTo(x, y);
        path.addVerticalLine(dx);
        path.addVerticalStep(dy);
    }

    /** Line to (x1, y1), line to (x2, y2), close. */
    public static void addSquareArc(PathBuilder2 path, float x1, float y1, float x2, float y2) {
        path.addMoveTo(x1, y1);
        path.addMoveTo(x2, y2);
        path.addClose();
    }

    /**
     * A `when` over an enum that reached no branch: the empty replace group under the key, as the
     * compiled code closes it, then the exception to throw.
     */
    public static NoWhenBranchMatchedException unexpectedGroup(Composer composer, int key, boolean unused) {
        composer.startReplaceGroup(key);
        composer.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }

    /** An inlined icon's first step: a new icon path (PathBuilder2 kind 3) moved to (x, y). */
    public static PathBuilder2 createPath(float x, float y) {
        PathBuilder2 path = new PathBuilder2((byte) 3);
        path.addRelLineTo(x, y);
        return path;
    }

    /** An inlined icon's first step under the name the key icon uses (as createPath). */
    public static PathBuilder2 startPath(float x, float y) {
        return createPath(x, y);
    }

    /** Line to (x, y), a relative vertical line of dy, close (as addCornerArc). */
    public static void addCorner(PathBuilder2 path, float x, float y, float dy) {
        addCornerArc(path, x, y, dy);
    }

    /** Move to (x, y), a relative horizontal line of dx, a relative vertical line of dy (as addOvalArc). */
    public static void addArc(PathBuilder2 path, float x, float y, float dx, float dy) {
        addOvalArc(path, x, y, dx, dy);
    }

    /** Line to (x1, y1), line to (x2, y2), close. */
    public static void addRoundedEdge(PathBuilder2 path, float x1, float y1, float x2, float y2) {
        path.addMoveTo(x1, y1);
        path.addMoveTo(x2, y2);
        path.addClose();
    }

    public static NoWhenBranchMatchedException unknownOrdinal(Composer composer, int key, boolean unused) {
        return unexpectedGroup(composer, key, unused);
    }

    /** A kind-3 path (the inlined icons' path builder) that starts at (x, y). */
    public static PathBuilder2 newPath(float x, float y) {
        PathBuilder2 path = new PathBuilder2((byte) 3);
        path.moveTo(x, y);
        return path;
    }

    /** Two lines, to (x1, y1) and then (x2, y2), closing the subpath. */
    public static void addRoundArc(PathBuilder2 path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.close();
    }

    /** A composable `when` over an enum's ordinals that met no branch (ComposeErrors.invalidBranch). */
    public static RuntimeException invalidBranch(Composer composer, int key, boolean unused) {
        return ComposeErrors.invalidBranch(composer, key, unused);
    }

    /** A kind-3 path builder (an inlined icon's path) whose first step moves to (x, y). */
    public static PathBuilder2 pathFrom(float x, float y) {
        PathBuilder2 builder = new PathBuilder2((byte) 3);
        builder.moveTo(x, y);
        return builder;
    }

    /** A when over a sealed value that met none of its branches (Compose's sourceInformation key given). */
    public static IllegalStateException missingBranch(androidx.compose.runtime.Composer composer, int key, boolean value) {
        return new IllegalStateException("no branch matched (group " + key + ")");
    }
}

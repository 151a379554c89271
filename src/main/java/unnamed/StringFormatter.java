package unnamed;

import android.util.Log;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * The app's name for shortened forms of Kotlin data-class hashCode() and toString() steps.
 * A hash step is (hash + value.hashCode()) * multiplier; a toString step appends its values and
 * labels in the order the text reads, which for some members is not the argument order. It also
 * makes the random ids of new records and logs the messages it joins.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static int addIntHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static String appendIntPair(int part1, int part2, String part3, String part4, StringBuilder builder) {
        return builder.append(part1).append(part3).append(part2).append(part4).toString();
    }

    public static StringBuilder begin(String part1, String part2, long part3, String part4) {
        return new StringBuilder().append(part1).append(part3).append(part2).append(part4);
    }

    public static StringBuilder build(String part1, String part2, long part3, String part4) {
        return new StringBuilder().append(part1).append(part3).append(part2).append(part4);
    }

    public static int combine(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int combineFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int combineFloatHash(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int combineInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int combineIntHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static String concat(String part1, String part2, int part3, String part4) {
        return new StringBuilder().append(part1).append(part3).append(part2).append(part4).toString();
    }

    public static String concat(String part1, int part2, String part3, String part4) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).toString();
    }

    public static int d(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static String describe(String part1, float part2, String part3, float part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static int f(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static String finish(StringBuilder builder, String part2, String part3, int part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String finish(int part1, int part2, String part3, String part4, StringBuilder builder) {
        return builder.append(part1).append(part3).append(part2).append(part4).toString();
    }

    public static String format(String part1, int part2, String part3, String part4) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).toString();
    }

    public static String format(int part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder(part2).append(part1).append(part3).append(part4).append(part5).toString();
    }

    public static String formatEntry(String part1, String part2, int part3, String part4) {
        return new StringBuilder().append(part1).append(part3).append(part2).append(part4).toString();
    }

    public static int hashBytes(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashStep(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int hashStep(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int intHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int mix(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int mixArray(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int mixHash(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int mixHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static StringBuilder startBuilder(String part1, String part2, long part3, String part4) {
        return new StringBuilder().append(part1).append(part3).append(part2).append(part4);
    }

    public static StringBuilder startBuilder(String part1, float part2, String part3, float part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5);
    }

    /** The array's identity hash, as a Kotlin data class hashes an array property. */
    public static int combine(int hash, int multiplier, byte[] value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** combine under the name DiscoveredSkCredential hashes its key data's blob with. */
    public static int combineHash(int hash, int multiplier, byte[] value) {
        return combine(hash, multiplier, value);
    }

    /** A new random id: a type-4 UUID's text. */
    public static String newId() {
        return UUID.randomUUID().toString();
    }

    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    public static String randomId() {
        return UUID.randomUUID().toString();
    }

    public static String newSessionId() {
        return UUID.randomUUID().toString();
    }

    /** prefix + first + separator + second + end. */
    public static String formatPair(int first, int second, String separator, String end, String prefix) {
        return prefix + first + separator + second + end;
    }

    /** Logs text1 + value + text2 + text3 at info level under the tag. */
    public static void log(String text1, String value, String text2, String tag) {
        Log.i(tag, text1 + value + text2);
    }

    /** Logs text + detail at info level under the tag. */
    public static void log(String text, String detail, String tag) {
        Log.i(tag, text + detail);
    }

    public static void logError(String text, String detail, String tag) {
        Log.e(tag, text + detail);
    }

    public static void logFailure(String text, String detail, String tag) {
        Log.w(tag, text + detail);
    }

    public static void logJoined(String text, String detail, String tag) {
        Log.w(tag, text + detail);
    }

    public static void logWarn(String text1, String value, String text2, String tag) {
        Log.w(tag, text1 + value + text2);
    }

    public static void warn(String text, String detail, String tag) {
        Log.w(tag, text + detail);
    }

    public static void debug(String text, String detail, String tag) {
        Log.d(tag, text + detail);
    }

    public static void logWithTagAndMessage(String text, String detail, String tag) {
        Log.w(tag, text + detail);
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** Logs text1 + value + text2 at debug level under the tag. */
    public static void logWithTag(String text1, Object value, String text2, String tag) {
        Log.d(tag, text1 + value + text2);
    }

    /** The place of index's entry in an array holding stride values per index from base on. */
    public static int computeIndex(int index, int base, int stride, int offset) {
        return (index - base) * stride + offset;
    }

    /** Logs prefix followed by message as a warning under tag. */
    public static void logWarning(String prefix, String message, String tag) {
        Log.w(tag, prefix + message);
    }

    /** ML-KEM's ciphertext size: k compressed vectors of du bits and one of dv bits, each 32 bytes per bit. */
    public static int computeCiphertextLength(int du, int k, int dv, int bytesPerBit) {
        return (du * k + dv) * bytesPerBit;
    }

    /** Encodes text in the charset and hands the bytes to the sink. */
    public static void sendEncoded(String text, Charset charset, ResultCallback3 sink) {
        sink.invoke(text.getBytes(charset));
    }
}

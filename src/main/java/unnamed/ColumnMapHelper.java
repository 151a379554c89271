package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.UUID;

/**
 * The code's name for some data-class steps: a random UUID id default, and the Int step of a
 * generated hashCode, and a warning log of a message and a value.
 */
public final class ColumnMapHelper {

    private ColumnMapHelper() {
    }

    public static String randomId() {
        return UUID.randomUUID().toString();
    }

    /** The Int step of a generated hashCode (as {@link #hashInt}). */
    public static int mix(int value, int hash, int multiplier) {
        return hashInt(value, hash, multiplier);
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** The byte-array step of a generated hashCode: the array's content hash, as {@link #hashInt}. */
    public static int hashWithArray(int hash, int multiplier, byte[] value) {
        return (hash + Arrays.hashCode(value)) * multiplier;
    }

    public static int addIntHash(int value, int hash, int multiplier) {
        return hashInt(value, hash, multiplier);
    }

    public static String newId() {
        return randomId();
    }

    public static String generateId() {
        return randomId();
    }

    public static int hashWith(int value, int hash, int multiplier) {
        return hashInt(value, hash, multiplier);
    }

    /** Logs text + value as a warning under the tag. */
    public static void log(String text, Object value, String tag) {
        Log.w(tag, text + value);
    }

    /** Logs text + detail as a warning under the tag. */
    public static void logMessage(String text, String detail, String tag) {
        Log.w(tag, text + detail);
    }

    /** Logs text + detail as a warning under the tag, with the error's stack trace. */
    public static void logMessageWithError(String text, String detail, String tag, Throwable error) {
        Log.w(tag, text + detail, error);
    }

    /** Logs text + detail as an error under the tag. */
    public static void logFailure(String text, String detail, String tag) {
        Log.e(tag, text + detail);
    }

    /** Logs text + detail as a warning under the tag. */
    public static void logConcat(String text, String detail, String tag) {
        Log.w(tag, text + detail);
    }
}

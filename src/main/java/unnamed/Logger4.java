package unnamed;

import android.util.Log;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * The code's name for the failure a generated enum converter raises on an unknown stored value.
 * Built with kind 11 it is the spacedBy arrangements' start alignment, the same lambda as
 * Preconditions' kind 11 (the key screens' badge rows and the PRoot setup columns build it so).
 */
public final class Logger4 implements IndexResolver {
    public final byte kind;

    private Logger4() {
        this.kind = 0;
    }

    public Logger4(byte kind) {
        this.kind = kind;
    }

    @Override
    public int resolve(int size, LayoutDirection layoutDirection) {
        return new Preconditions(this.kind).resolve(size, layoutDirection);
    }

    /** Never returns; typed so that a Kotlin when branch may end in it. */
    public static <T> T throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentValue(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Kotlin's error(message): an IllegalStateException. */
    public static void logError(String message) {
        throw new IllegalStateException(message);
    }

    /** Logs message + detail as an error under the tag, with the error's stack trace (the batch delete's failures). */
    public static void logError(String message, String detail, String tag, Throwable error) {
        Log.e(tag, message + detail, error);
    }

    /** Kotlin's error(message): throws IllegalStateException with the message. */
    public static <T> T illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** The same failure (IllegalStateException with the message) under the name the key screens call. */
    public static <T> T o(String message) {
        return illegalState(message);
    }

    /** Kotlin's require(condition) { message } failing: an IllegalArgumentException (SplitH's checks). */
    public static void error(String message) {
        throw new IllegalArgumentException(message);
    }
}

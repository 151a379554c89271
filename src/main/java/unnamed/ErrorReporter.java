package unnamed;

import android.util.Log;

/**
 * Logs a failure the caller recovers from (report); raise, error and fail are the code's
 * failed-requirement helpers (Kotlin's require): each throws IllegalArgumentException with the
 * message, so the statements after a call are not reached.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message, Throwable cause) {
        Log.e("Haven", message, cause);
    }

    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void error(String message) {
        throw new IllegalArgumentException(message);
    }

    /** The message is the four parts joined. */
    public static void fail(Object first, Object second, Object third, Object fourth) {
        throw new IllegalArgumentException("" + first + second + third + fourth);
    }
}

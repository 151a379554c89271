package unnamed;

import android.util.Log;

/** Logs a failure the caller recovers from. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message, Throwable cause) {
        Log.e("Haven", message, cause);
    }
}

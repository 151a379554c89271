package unnamed;

import android.util.Log;

/** Logs a message made of a prefix and a detail (often an exception's message) under a tag. */
public final class LogHelper {
    private LogHelper() {
    }

    public static void log(String prefix, String detail, String tag) {
        Log.w(tag, prefix + detail);
    }

    public static void warn(String prefix, String detail, String tag) {
        Log.w(tag, prefix + detail);
    }

    /** The logger is the caller's tag; the cause, when given, goes with the message. */
    public static void logError(String prefix, String detail, Object logger, Throwable cause) {
        Log.e(String.valueOf(logger), prefix + detail, cause);
    }
}

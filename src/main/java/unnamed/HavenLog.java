package unnamed;

import android.util.Log;

/**
 * The code's failure reports. error, i and fail log a failure the caller recovers from (as ErrorReporter.report
 * does, in the same roles), warn logs a warning; failIndex and illegalState are checks that throw
 * (IndexOutOfBoundsException with the formatted message, IllegalStateException with the subject and message).
 */
public final class HavenLog {
    private HavenLog() {
    }

    public static void error(String message, Throwable cause) {
        Log.e("Haven", message, cause);
    }

    public static void i(String message, Throwable cause) {
        Log.e("Haven", message, cause);
    }

    public static void fail(String message, Throwable cause) {
        Log.e("Haven", message, cause);
    }

    public static void warn(String message, Throwable cause) {
        Log.w("Haven", message, cause);
    }

    public static void failIndex(String format, Object[] args) {
        throw new IndexOutOfBoundsException(String.format(format, args));
    }

    public static void illegalState(Object subject, String message) {
        throw new IllegalStateException(subject + message);
    }
}

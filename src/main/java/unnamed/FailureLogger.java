package unnamed;

import android.util.Log;

/** Logs a failure that is not thrown: the message built so far, the detail, and the cause. */
public final class FailureLogger {
    private FailureLogger() {
    }

    public static void logFailure(StringBuilder message, String detail, Throwable cause) {
        Log.w("Tunnel", message.append(detail).toString(), cause);
    }
}

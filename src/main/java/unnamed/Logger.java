package unnamed;

import android.util.Log;

/** The Shizuku user service's log. */
public final class Logger {
    private static final String TAG = "ShizukuPtyUserService";

    private Logger() {
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }
}

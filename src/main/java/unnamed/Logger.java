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

    /** An error of the terminal's inline images (the image frames' decoder). */
    public static void e(String message) {
        Log.e("InlineImages", message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }
}

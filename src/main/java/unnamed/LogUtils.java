package unnamed;

import android.util.Log;

/** Logs a prefixed message under a tag. */
public final class LogUtils {
    private LogUtils() {
    }

    public static int warn(String prefix, String message, String tag) {
        return Log.w(tag, prefix + message);
    }
}

package unnamed;

import android.util.Log;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Warnings made of a prefix and a detail (often an exception's message). */
public final class Logs {
    private Logs() {
    }

    /** The logger named for [type]. */
    public static Logger forClass(Class<?> type) {
        return LoggerFactory.getLogger(type);
    }

    public static void warn(String prefix, String detail, Throwable cause) {
        Log.w("Tunnel", prefix + detail, cause);
    }

    public static void warnWithMessage(String prefix, String detail, String tag) {
        Log.w(tag, prefix + detail);
    }
}

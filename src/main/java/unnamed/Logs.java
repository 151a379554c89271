package unnamed;

import android.util.Log;

/** Warnings made of a prefix and a detail (often an exception's message). */
public final class Logs {
    private Logs() {
    }

    public static void warn(String prefix, String detail, Throwable cause) {
        Log.w("Tunnel", prefix + detail, cause);
    }

    public static void warnWithMessage(String prefix, String detail, String tag) {
        Log.w(tag, prefix + detail);
    }
}

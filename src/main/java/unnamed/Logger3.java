package unnamed;

import android.util.Log;

import java.io.IOException;

/** Fails with an IOException carrying the message (the root daemon's error replies); report only logs it. */
public final class Logger3 {
    private Logger3() {
    }

    /** A Kotlin when with no matching branch (kotlin.NoWhenBranchMatchedException). */
    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void ioError(String message) throws IOException {
        throw new IOException(message);
    }

    public static void fail(String message) throws IOException {
        ioError(message);
    }

    /** An operation the backend does not offer: logged; the caller gives no result. */
    public static void unsupported(String message) {
        Log.w("Logger3", message);
    }

    public static void report(String message) {
        Log.w("Logger3", message);
    }

    /** A branch the code never reaches (SplitH's side outside left and right): logged. */
    public static void unreachable() {
        Log.e("Logger3", "unreachable");
    }
}

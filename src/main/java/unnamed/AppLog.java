package unnamed;

import java.io.IOException;

/**
 * The code's I/O failure helper: each call throws an IOException with the message and cause
 * (undeclared), so the statements after it are not reached.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void error(String message, Throwable cause) {
        throw AppLog.<RuntimeException>sneakyThrow(new IOException(message, cause));
    }

    public static void report(String message, Throwable cause) {
        error(message, cause);
    }

    /** A warning the caller recovers from: logged, not thrown. */
    public static void warn(String message, Throwable cause) {
        HavenLog.warn(message, cause);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

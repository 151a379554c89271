package unnamed;

import java.io.IOException;

import kotlin.NoWhenBranchMatchedException;

/**
 * The app's throw helpers: IllegalStateException (Kotlin's error()), IllegalArgumentException, and the
 * exception Kotlin throws when no branch of an exhaustive when matched.
 */
public final class Errors {
    private Errors() {
    }

    public static void reportMismatch(String field, Object expected, Object actual) { JsonRpcErrors.reportMismatch(field, expected, actual); }

    public static void checkLength(long count, BinaryBuffer buffer, String path) { JsonRpcErrors.checkOffset(count, buffer, path); }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwError(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unexpectedBranch() {
        throw new NoWhenBranchMatchedException();
    }

    /** Fails with an IOException carrying [message] and [cause]. */
    public static void ioError(String message, Throwable cause) throws IOException {
        throw new IOException(message, cause);
    }
}

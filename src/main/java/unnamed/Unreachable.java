package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * The code's name for the error Kotlin raises when no branch of an exhaustive when matched.
 */
public final class Unreachable {

    private Unreachable() {
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwNoWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Kotlin's error(message): a state that should not happen, as IllegalStateException.
     */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    /** Kotlin's error(message): a state the code cannot go on from, as IllegalStateException. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** A fault the caller goes on past: logged as a warning. */
    public static void report(String message) {
        android.util.Log.w("Haven", message);
    }

    /** The name TunnelFactory uses for report. */
    public static void log(String message) {
        report(message);
    }
}

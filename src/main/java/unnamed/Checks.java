package unnamed;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's throw helpers: each builds the exception its callers' checks stand for and throws it
 * (IllegalStateException for failed state checks, IllegalArgumentException for bad arguments,
 * IOException for failed I/O, RuntimeException wrapping a failed native read).
 */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    /** An exhaustive branch that matched nothing (a value outside its enum's known constants). */
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void failCheck(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    /** prefix + token + suffix, as a parser reports a token it did not expect. */
    public static void j(String prefix, Object token, String suffix) {
        throw new IllegalStateException(prefix + token + suffix);
    }

    /** message + token. */
    public static void v(Object token, String message) {
        throw new IllegalStateException(message + token);
    }

    public static void reportUnexpected(Object token, String message) {
        throw new IllegalStateException(message + token);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failure with its cause, as a generated native binding reports an unreadable value. */
    public static void fail(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void check(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void report(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /** Throws an IOException with the message and cause (unchecked here, as Kotlin throws it). */
    public static void throwIo(String message, Throwable cause) {
        Checks.<RuntimeException>sneakyThrow(new IOException(message, cause));
    }

    /** Throws an IOException whose message is the builder's text followed by detail. */
    public static void failWith(StringBuilder builder, String detail, Throwable cause) {
        throwIo(builder.append(detail).toString(), cause);
    }

    /** Kotlin's error(prefix + value): an IllegalStateException. */
    public static void failWith(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    /** Kotlin's error(prefix + value) as a probe step calls it: value first. */
    public static void fail(Object value, String prefix) {
        failWith(value, prefix);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /** A rejected token of a list that is being checked: the parts joined, as IllegalArgumentException. */
    public static void fail(String a, Object b, String c, String d, String e) {
        throw new IllegalArgumentException(a + b + c + d + e);
    }
}

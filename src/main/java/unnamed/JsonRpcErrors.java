package unnamed;

/**
 * Errors of the SSH wire structures: a consistency check that failed before a write (a field does
 * not agree with its count or its owner), or a count that runs past the bytes left in a read.
 */
public final class JsonRpcErrors {
    private JsonRpcErrors() {
    }

    private static void consistency(String field, Object expected, Object actual) {
        throw new IllegalStateException("Check failed: " + field + ", expected: " + expected + ", actual: " + actual);
    }

    private static void pastEnd(long count, BinaryBuffer buffer, String path) {
        long left = buffer == null ? 0 : buffer.size() - buffer.buffer.position();
        throw new ValidationException("requested " + count + " bytes, but only " + left + " bytes available", buffer, path);
    }

    public static void checkLength(String field, Object expected, Object actual) { consistency(field, expected, actual); }
    public static void fieldMismatch(String field, Object expected, Object actual) { consistency(field, expected, actual); }
    public static void lengthMismatch(String field, Object expected, Object actual) { consistency(field, expected, actual); }
    public static void mismatch(String field, Object expected, Object actual) { consistency(field, expected, actual); }
    public static void ownerMismatch(String field, Object expected, Object actual) { consistency(field, expected, actual); }
    public static void reportMismatch(String field, Object expected, Object actual) { consistency(field, expected, actual); }
    public static void reportLengthMismatch(String field, Object expected, Object actual) { consistency(field, expected, actual); }
    public static void sizeMismatch(String field, Object expected, Object actual) { consistency(field, expected, actual); }
    public static void reportOutOfRange(String field, Object expected, Object actual) { consistency(field, expected, actual); }
    public static void reportTrailingBytes(String field, Object expected, Object actual) { consistency(field, expected, actual); }

    public static void check(long count, BinaryBuffer buffer, String path) { pastEnd(count, buffer, path); }
    public static void checkOffset(long count, BinaryBuffer buffer, String path) { pastEnd(count, buffer, path); }
    public static void lengthExceeded(long count, BinaryBuffer buffer, String path) { pastEnd(count, buffer, path); }
    public static void lengthOutOfRange(long count, BinaryBuffer buffer, String path) { pastEnd(count, buffer, path); }
    public static void reportCountTooLarge(long count, BinaryBuffer buffer, String path) { pastEnd(count, buffer, path); }
    public static void reportOverflow(long count, BinaryBuffer buffer, String path) { pastEnd(count, buffer, path); }
    public static void truncated(long count, BinaryBuffer buffer, String path) { pastEnd(count, buffer, path); }

    /** A value a converter can't map: prefix + value + suffix, as IllegalArgumentException. */
    public static void fail(String prefix, String value, String suffix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }

    /** Fails the tool call with this JSON-RPC error. */
    public static void fail(int code, String message) {
        throw new RpcException(code, message);
    }

    /** Fails the tool call with this JSON-RPC error; never returns (typed so that Kotlin callers may use it as any value). */
    public static <T> T report(int code, String message) {
        throw new RpcException(code, message);
    }

    /** {@link #report} under the name the developer tools call it by. */
    public static void error(int code, String message) {
        report(code, message);
    }

    /** {@link #report} under the name the USB tools call it by. */
    public static void raise(int code, String message) {
        report(code, message);
    }
}

/*
 * Runtime error for a failed validation of data read from a BinaryBuffer. It is built from a
 * bound, an expected value, a listed value or a free message, and every constructor ends in the
 * path-and-position form below.
 */
package unnamed;

public final class ValidationException extends RuntimeException {

    // kind 2 reports a minimum bound, any other kind a maximum bound
    public ValidationException(Integer bound, Long actual, BinaryBuffer binaryBuffer, byte kind) {
        this((kind == 2 ? "not in range, min " : "not in range, max ") + bound + ", but got " + actual, binaryBuffer, "/seq/0");
    }

    public ValidationException(byte[] expected, byte[] actual, BinaryBuffer binaryBuffer, String path) {
        // Both byte arrays are shown in hex, so a mismatch can be compared byte by byte.
        this("not equal, expected " + BinaryBuffer.toHexString(expected) + ", but got " + BinaryBuffer.toHexString(actual), binaryBuffer, path);
    }

    public ValidationException(Number expected, Long actual, BinaryBuffer binaryBuffer, String path) {
        this("not equal, expected " + expected + ", but got " + actual, binaryBuffer, path);
    }

    public ValidationException(String message, BinaryBuffer binaryBuffer, String path) {
        // Example: path /seq/0, a buffer at position 4 and message x give /seq/0 joined by ": " to
        // "at pos 4: validation failed: x". A null buffer drops the position part.
        super(StringJoin.join(path, ": ",
                LangUtils.appendAndBuild(new StringBuilder(binaryBuffer != null ? "at pos " + binaryBuffer.data.position() + ": " : ""), "validation failed: ", message)));
    }

    // kind 3 reports a value missing from a list, any other kind a failed expression
    public ValidationException(Object value, BinaryBuffer binaryBuffer, String path, byte kind) {
        this(ValueFormat.withPrefix(value, kind == 3 ? "not any of the list, got " : "not matching the expression, got "), binaryBuffer, path);
    }
}

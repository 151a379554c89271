/*
 * Turns an error buffer from a failed call into exception E.
 */
package sh.haven.rdp;

public interface UniffiRustCallStatusErrorHandler<E extends Object> {
    E lift(final RustBuffer.ByValue errorBuf);
}

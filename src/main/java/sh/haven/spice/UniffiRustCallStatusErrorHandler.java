/*
 * Strategy for turning a returned error buffer into a value of type E.
 */
package sh.haven.spice;

public interface UniffiRustCallStatusErrorHandler<E> {
    E lift(RustBuffer.ByValue error_buf);
}

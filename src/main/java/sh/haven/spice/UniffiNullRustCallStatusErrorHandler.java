/*
 * Error handler that discards a Rust error buffer and returns a fixed InternalException.
 */
package sh.haven.spice;

public final class UniffiNullRustCallStatusErrorHandler implements UniffiRustCallStatusErrorHandler<InternalException> {
    public static final UniffiNullRustCallStatusErrorHandler INSTANCE = new UniffiNullRustCallStatusErrorHandler();

    private UniffiNullRustCallStatusErrorHandler() {
    }

    @Override // sh.haven.spice.UniffiRustCallStatusErrorHandler
    public InternalException lift(RustBuffer.ByValue error_buf) {
        // The buffer is freed before the exception is built, so it must not be read after lift
        // returns.
        RustBuffer.Companion.free$spice_kotlin(error_buf);
        return new InternalException("Unexpected CALL_ERROR");
    }
}

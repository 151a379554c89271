/*
 * Error handler for calls that declare no error type: an error status there is unexpected, so the
 * buffer is freed and an InternalException returned.
 */
package sh.haven.rdp;

public final class UniffiNullRustCallStatusErrorHandler implements UniffiRustCallStatusErrorHandler<InternalException> {

    public static final UniffiNullRustCallStatusErrorHandler INSTANCE = new UniffiNullRustCallStatusErrorHandler();

    private UniffiNullRustCallStatusErrorHandler() {
    }

    @Override
    public InternalException lift(final RustBuffer.ByValue errorBuf) {
        RustBuffer.Companion companion;
        // Throws NullPointerException on a null buffer before anything is freed.
        errorBuf.getClass();
        companion = RustBuffer.Companion;
        companion.free$rdp_kotlin(errorBuf);

        return new InternalException("Unexpected CALL_ERROR");
    }
}

package sh.haven.rdp;

/** A FrameCallback that lives in the library, called through its handle. */
public class FrameCallbackImpl extends UniffiHandleRef implements FrameCallback {
    private static final HandleOps OPS = new HandleOps() {
        @Override
        public long clone(long handle, UniffiRustCallStatus status) {
            return UniffiLib.INSTANCE.uniffi_rdp_transport_fn_clone_framecallback(handle, status);
        }

        @Override
        public void free(long handle, UniffiRustCallStatus status) {
            UniffiLib.INSTANCE.uniffi_rdp_transport_fn_free_framecallback(handle, status);
        }
    };

    public FrameCallbackImpl(UniffiWithHandle withHandle, long handle) {
        super(handle, OPS);
    }

    public FrameCallbackImpl(NoHandle noHandle) {
        super(noHandle, OPS);
    }

    @Override
    public void onFrameUpdate_bG7qQr4(short x, short y, short width, short height) {
        call((h, s) -> {
            UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_framecallback_on_frame_update(h, x, y, width, height, s);
            return null;
        });
    }

    @Override
    public void onResize_HQPci0I(short width, short height) {
        call((h, s) -> {
            UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_framecallback_on_resize(h, width, height, s);
            return null;
        });
    }
}

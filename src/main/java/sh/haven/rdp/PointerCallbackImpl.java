package sh.haven.rdp;

/** A PointerCallback that lives in the library, called through its handle. */
public class PointerCallbackImpl extends UniffiHandleRef implements PointerCallback {
    private static final HandleOps OPS = new HandleOps() {
        @Override
        public long clone(long handle, UniffiRustCallStatus status) {
            return UniffiLib.INSTANCE.uniffi_rdp_transport_fn_clone_pointercallback(handle, status);
        }

        @Override
        public void free(long handle, UniffiRustCallStatus status) {
            UniffiLib.INSTANCE.uniffi_rdp_transport_fn_free_pointercallback(handle, status);
        }
    };

    public PointerCallbackImpl(UniffiWithHandle withHandle, long handle) {
        super(handle, OPS);
    }

    public PointerCallbackImpl(NoHandle noHandle) {
        super(noHandle, OPS);
    }

    @Override
    public void onPointerBitmap_eDkmWyk(short width, short height, short hotX, short hotY, byte[] rgba) {
        call((h, s) -> {
            UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_pointercallback_on_pointer_bitmap(h, width, height, hotX, hotY, FfiConverterByteArray.INSTANCE.lower(rgba), s);
            return null;
        });
    }

    @Override
    public void onPointerHidden() {
        call((h, s) -> {
            UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_pointercallback_on_pointer_hidden(h, s);
            return null;
        });
    }

    @Override
    public void onPointerDefault() {
        call((h, s) -> {
            UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_pointercallback_on_pointer_default(h, s);
            return null;
        });
    }

    @Override
    public void onPointerPosition_HQPci0I(short x, short y) {
        call((h, s) -> {
            UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_pointercallback_on_pointer_position(h, x, y, s);
            return null;
        });
    }
}

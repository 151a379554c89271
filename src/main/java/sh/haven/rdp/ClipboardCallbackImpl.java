package sh.haven.rdp;

/** A ClipboardCallback that lives in the library, called through its handle. */
public class ClipboardCallbackImpl extends UniffiHandleRef implements ClipboardCallback {
    private static final HandleOps OPS = new HandleOps() {
        @Override
        public long clone(long handle, UniffiRustCallStatus status) {
            return UniffiLib.INSTANCE.uniffi_rdp_transport_fn_clone_clipboardcallback(handle, status);
        }

        @Override
        public void free(long handle, UniffiRustCallStatus status) {
            UniffiLib.INSTANCE.uniffi_rdp_transport_fn_free_clipboardcallback(handle, status);
        }
    };

    public ClipboardCallbackImpl(UniffiWithHandle withHandle, long handle) {
        super(handle, OPS);
    }

    public ClipboardCallbackImpl(NoHandle noHandle) {
        super(noHandle, OPS);
    }

    @Override
    public void onRemoteClipboard(String text) {
        call((h, s) -> {
            UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_clipboardcallback_on_remote_clipboard(h, FfiConverterString.INSTANCE.lower(text), s);
            return null;
        });
    }
}

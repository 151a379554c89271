package sh.haven.rdp;

/** A SessionCallback that lives in the library, called through its handle. */
public class SessionCallbackImpl extends UniffiHandleRef implements SessionCallback {
    private static final HandleOps OPS = new HandleOps() {
        @Override
        public long clone(long handle, UniffiRustCallStatus status) {
            return UniffiLib.INSTANCE.uniffi_rdp_transport_fn_clone_sessioncallback(handle, status);
        }

        @Override
        public void free(long handle, UniffiRustCallStatus status) {
            UniffiLib.INSTANCE.uniffi_rdp_transport_fn_free_sessioncallback(handle, status);
        }
    };

    public SessionCallbackImpl(UniffiWithHandle withHandle, long handle) {
        super(handle, OPS);
    }

    public SessionCallbackImpl(NoHandle noHandle) {
        super(noHandle, OPS);
    }

    @Override
    public void onConnected_HQPci0I(short width, short height) {
        call((h, s) -> {
            UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_sessioncallback_on_connected(h, width, height, s);
            return null;
        });
    }

    @Override
    public void onError(String message) {
        call((h, s) -> {
            UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_sessioncallback_on_error(h, FfiConverterString.INSTANCE.lower(message), s);
            return null;
        });
    }

    @Override
    public void onDisconnected() {
        call((h, s) -> {
            UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_sessioncallback_on_disconnected(h, s);
            return null;
        });
    }

    @Override
    public void onServerCert(String fingerprintHex) {
        call((h, s) -> {
            UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_sessioncallback_on_server_cert(h, FfiConverterString.INSTANCE.lower(fingerprintHex), s);
            return null;
        });
    }
}

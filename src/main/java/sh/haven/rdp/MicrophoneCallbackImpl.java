package sh.haven.rdp;

/** A MicrophoneCallback that lives in the library, called through its handle. */
public class MicrophoneCallbackImpl extends UniffiHandleRef implements MicrophoneCallback {
    private static final HandleOps OPS = new HandleOps() {
        @Override
        public long clone(long handle, UniffiRustCallStatus status) {
            return UniffiLib.INSTANCE.uniffi_rdp_transport_fn_clone_microphonecallback(handle, status);
        }

        @Override
        public void free(long handle, UniffiRustCallStatus status) {
            UniffiLib.INSTANCE.uniffi_rdp_transport_fn_free_microphonecallback(handle, status);
        }
    };

    public MicrophoneCallbackImpl(UniffiWithHandle withHandle, long handle) {
        super(handle, OPS);
    }

    public MicrophoneCallbackImpl(NoHandle noHandle) {
        super(noHandle, OPS);
    }

    @Override
    public boolean onMicOpen_4KLctTY(int sampleRate, short channels, int format) {
        return call((h, s) -> UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_microphonecallback_on_mic_open(h, sampleRate, channels, format, s) != 0);
    }

    @Override
    public void onMicClose() {
        call((h, s) -> {
            UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_microphonecallback_on_mic_close(h, s);
            return null;
        });
    }
}

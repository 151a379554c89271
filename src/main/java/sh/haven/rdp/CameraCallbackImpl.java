package sh.haven.rdp;

/** A CameraCallback that lives in the library, called through its handle. */
public class CameraCallbackImpl extends UniffiHandleRef implements CameraCallback {
    private static final HandleOps OPS = new HandleOps() {
        @Override
        public long clone(long handle, UniffiRustCallStatus status) {
            return UniffiLib.INSTANCE.uniffi_rdp_transport_fn_clone_cameracallback(handle, status);
        }

        @Override
        public void free(long handle, UniffiRustCallStatus status) {
            UniffiLib.INSTANCE.uniffi_rdp_transport_fn_free_cameracallback(handle, status);
        }
    };

    public CameraCallbackImpl(UniffiWithHandle withHandle, long handle) {
        super(handle, OPS);
    }

    public CameraCallbackImpl(NoHandle noHandle) {
        super(noHandle, OPS);
    }

    @Override
    public java.util.List<RdpCameraDevice> listCameras() {
        return call((h, s) -> FfiConverterSequenceTypeRdpCameraDevice.INSTANCE.lift(UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_cameracallback_list_cameras(h, s)));
    }

    @Override
    public boolean startStream(String deviceId, RdpCameraMode mode) {
        return call((h, s) -> UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_cameracallback_start_stream(h, FfiConverterString.INSTANCE.lower(deviceId), FfiConverterTypeRdpCameraMode.INSTANCE.lower(mode), s) != 0);
    }

    @Override
    public void stopStream(String deviceId) {
        call((h, s) -> {
            UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_cameracallback_stop_stream(h, FfiConverterString.INSTANCE.lower(deviceId), s);
            return null;
        });
    }
}

/*
 * Bridges Rust calls into a Java CameraCallback through a table of function objects handed to the
 * native library. When Rust invokes an entry with a handle, the entry looks up the CameraCallback
 * in the handle map shared through FfiConverterTypeCameraCallback, converts the native arguments,
 * calls the matching method and writes the result into an out-parameter. Exceptions from the call
 * are not thrown back to Rust; they are recorded in the UniffiRustCallStatus as an error code plus
 * a lowered message. The clone and free entries add and remove handles in that same map, which is
 * the map every method entry reads from.
 */
package sh.haven.rdp;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.ByteByReference;

import java.util.List;

import unnamed.CommonUtils;
import unnamed.UnitHolder;

public final class uniffiCallbackInterfaceCameraCallback {
    public static final uniffiCallbackInterfaceCameraCallback INSTANCE = new uniffiCallbackInterfaceCameraCallback();

    /**
     * The table is built from arguments by position: free, clone, then the three interface
     * methods. Each argument's position decides which slot it fills, so reordering them changes
     * which Java code Rust runs for a slot.
     */
    private static UniffiVTableCallbackInterfaceCameraCallback.UniffiByValue vtable =
            new UniffiVTableCallbackInterfaceCameraCallback.UniffiByValue(
                    uniffiFree.INSTANCE,
                    uniffiClone.INSTANCE,
                    listCameras.INSTANCE,
                    startStream.INSTANCE,
                    stopStream.INSTANCE);

    private uniffiCallbackInterfaceCameraCallback() {}

    public final UniffiVTableCallbackInterfaceCameraCallback.UniffiByValue getVtable$rdp_kotlin() {
        return vtable;
    }

    // Registers the foreign callback with the Rust side.
    public final void register$rdp_kotlin(UniffiLib lib) {
        // Passes whichever table the static field holds at the moment of the call, so a table set
        // later through setVtable is not the one this call handed over.
        lib.uniffi_rdp_transport_fn_init_callback_vtable_cameracallback(vtable);
    }

    /**
     * Replaces the static table shared by every user of INSTANCE; a later register call passes the
     * new table.
     */
    public final void setVtable$rdp_kotlin(UniffiVTableCallbackInterfaceCameraCallback.UniffiByValue vtable) {
        uniffiCallbackInterfaceCameraCallback.vtable = vtable;
    }

    public static final class listCameras implements UniffiCallbackInterfaceCameraCallbackMethod0 {
        public static final listCameras INSTANCE = new listCameras();

        private listCameras() {}

        private static List<RdpCameraDevice> makeCall(CameraCallback uniffiObj) {
            return uniffiObj.listCameras();
        }

        /**
         * Lowers the Java list into a RustBuffer and stores it in the buffer Rust supplied; the
         * returned UnitHolder carries no data.
         */
        private static UnitHolder writeReturn(RustBuffer uniffiOutReturn, List<RdpCameraDevice> value) {
            uniffiOutReturn.setValue$rdp_kotlin(FfiConverterSequenceTypeRdpCameraDevice.INSTANCE.lower(value));
            return UnitHolder.INSTANCE;
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // The handle lookup sits outside the try, so only exceptions from listCameras or from
            // lowering its result become a call status. Errors, which are not Exceptions, also
            // pass the catch.
            CameraCallback uniffiObj = FfiConverterTypeCameraCallback.INSTANCE.getHandleMap$rdp_kotlin()
                    .get(uniffiHandle);
            try {
                writeReturn(uniffiOutReturn, makeCall(uniffiObj));
            } catch (Exception e) {
                String message;
                try {
                    // If describing the error itself throws, a blank message is used instead, so
                    // the status still gets its code and buffer.
                    message = CommonUtils.describeError(e);
                } catch (Throwable ignored) {
                    message = "";
                }
                // Report an unexpected error to the Rust side
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
            }
        }
    }

    public static final class startStream implements UniffiCallbackInterfaceCameraCallbackMethod1 {
        public static final startStream INSTANCE = new startStream();

        private startStream() {}

        /**
         * Both native buffers are lifted before the interface method runs: the device id as a
         * String and the mode as an RdpCameraMode.
         */
        private static boolean makeCall(CameraCallback uniffiObj, RustBuffer.ByValue deviceId,
                RustBuffer.ByValue mode) {
            return uniffiObj.startStream(FfiConverterString.INSTANCE.lift(deviceId),
                    FfiConverterTypeRdpCameraMode.INSTANCE.lift(mode));
        }

        /**
         * The boolean result is lowered to a single byte and written through the reference Rust
         * passed in.
         */
        private static UnitHolder writeReturn(ByteByReference uniffiOutReturn, boolean value) {
            uniffiOutReturn.setValue(FfiConverterBoolean.INSTANCE.lower(value));
            return UnitHolder.INSTANCE;
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue deviceId, RustBuffer.ByValue mode,
                ByteByReference uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            CameraCallback uniffiObj = FfiConverterTypeCameraCallback.INSTANCE.getHandleMap$rdp_kotlin()
                    .get(uniffiHandle);
            try {
                writeReturn(uniffiOutReturn, makeCall(uniffiObj, deviceId, mode));
            } catch (Exception e) {
                String message;
                try {
                    message = CommonUtils.describeError(e);
                } catch (Throwable ignored) {
                    message = "";
                }
                // Report an unexpected error to the Rust side
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
            }
        }
    }

    public static final class stopStream implements UniffiCallbackInterfaceCameraCallbackMethod2 {
        public static final stopStream INSTANCE = new stopStream();

        private stopStream() {}

        /**
         * Returns UnitHolder only so the void call fits the same makeCall and writeReturn steps as
         * the other methods.
         */
        private static UnitHolder makeCall(CameraCallback uniffiObj, RustBuffer.ByValue sessionId) {
            uniffiObj.stopStream(FfiConverterString.INSTANCE.lift(sessionId));
            return UnitHolder.INSTANCE;
        }

        private static UnitHolder writeReturn(UnitHolder value) {
            return UnitHolder.INSTANCE;
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue sessionId, Pointer uniffiOutReturn,
                UniffiRustCallStatus uniffiCallStatus) {
            // The uniffiOutReturn pointer is never written because stopStream returns nothing;
            // only the call status can carry a failure back.
            CameraCallback uniffiObj = FfiConverterTypeCameraCallback.INSTANCE.getHandleMap$rdp_kotlin()
                    .get(uniffiHandle);
            try {
                writeReturn(makeCall(uniffiObj, sessionId));
            } catch (Exception e) {
                String message;
                try {
                    message = CommonUtils.describeError(e);
                } catch (Throwable ignored) {
                    message = "";
                }
                // Report an unexpected error to the Rust side
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
            }
        }
    }

    public static final class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final uniffiClone INSTANCE = new uniffiClone();

        private uniffiClone() {}

        @Override
        public long callback(long handle) throws InternalException {
            // Hands back to Rust the handle that the shared map's clone produces for this handle.
            return FfiConverterTypeCameraCallback.INSTANCE.getHandleMap$rdp_kotlin().clone(handle);
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {}

        @Override
        public void callback(long handle) {
            // Removes this handle's entry from the same map that the method entries read from.
            FfiConverterTypeCameraCallback.INSTANCE.getHandleMap$rdp_kotlin().remove(handle);
        }
    }
}

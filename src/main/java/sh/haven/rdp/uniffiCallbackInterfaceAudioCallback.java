/*
 * Bridges native audio callbacks to AudioCallback objects kept in a handle map. A static by-value
 * vtable bundles five entry points, free, clone, PCM, volume and close, and register passes
 * whatever vtable is current at that moment to the native init function. Each event entry looks up
 * the callback by handle, lifts the native arguments into Java values and invokes the matching
 * method. On an Exception it writes code 2 and the lowered error message into the call status
 * instead of throwing across the boundary. Clone and free forward to the handle map's clone and
 * remove.
 */
package sh.haven.rdp;

import com.sun.jna.Pointer;

import unnamed.CommonUtils;
import unnamed.UnitHolder;

public final class uniffiCallbackInterfaceAudioCallback {
    public static final uniffiCallbackInterfaceAudioCallback INSTANCE = new uniffiCallbackInterfaceAudioCallback();
    /**
     * Built once at class load from the singleton entry objects; setVtable can replace it.
     */
    private static UniffiVTableCallbackInterfaceAudioCallback.UniffiByValue vtable = new UniffiVTableCallbackInterfaceAudioCallback.UniffiByValue(uniffiFree.INSTANCE, uniffiClone.INSTANCE, onAudioPcm.INSTANCE, onAudioVolume.INSTANCE, onAudioClose.INSTANCE);

    private uniffiCallbackInterfaceAudioCallback() {
    }

    public final UniffiVTableCallbackInterfaceAudioCallback.UniffiByValue getVtable$rdp_kotlin() {
        return vtable;
    }

    public final void register$rdp_kotlin(UniffiLib lib) {
        // Passes whatever vtable is current at call time.
        lib.uniffi_rdp_transport_fn_init_callback_vtable_audiocallback(vtable);
    }

    public final void setVtable$rdp_kotlin(UniffiVTableCallbackInterfaceAudioCallback.UniffiByValue uniffiByValue) {
        vtable = uniffiByValue;
    }

    public static final class onAudioClose implements UniffiCallbackInterfaceAudioCallbackMethod2 {
        public static final onAudioClose INSTANCE = new onAudioClose();

        private onAudioClose() {
        }

        /**
         * Runs the actual close notification; the callback method below catches any Exception it
         * throws.
         */
        private static final UnitHolder callback$lambda$0(AudioCallback callback) {
            callback.onAudioClose();
            return UnitHolder.INSTANCE;
        }

        /**
         * Maps the Unit result to nothing further, because close returns no value to native code.
         */
        private static final UnitHolder callback$lambda$1(UnitHolder unit) {
            return UnitHolder.INSTANCE;
        }

        @Override
        public void callback(long handle, Pointer pointer, UniffiRustCallStatus status) {
            // The lookup sits before the try, so only failures inside the callback method are
            // turned into a status code.
            AudioCallback callback = (AudioCallback) FfiConverterTypeAudioCallback.INSTANCE.getHandleMap$rdp_kotlin().get(handle);
            try {
                // On success, status is not written.
                callback$lambda$1(callback$lambda$0(callback));
                return;
            } catch (Exception e) {
                String message;
                try {
                    message = CommonUtils.errorMessage(e);
                } catch (Throwable e1) {
                    // If formatting the error also fails, an empty message is still lowered, so
                    // the status carries a buffer.
                    message = "";
                }
                // Code 2 reports an unexpected error back to the native side.
                status.code = 2;
                status.error_buf = FfiConverterString.INSTANCE.lower(message);
                return;
            }
        }
    }

    public static final class onAudioPcm implements UniffiCallbackInterfaceAudioCallbackMethod0 {
        public static final onAudioPcm INSTANCE = new onAudioPcm();

        private onAudioPcm() {
        }

        private static final UnitHolder callback$lambda$0(AudioCallback callback, RustBuffer.ByValue value, int sampleRate, short channels) {
            // The PCM bytes arrive as a RustBuffer and are lifted to a byte array; the sample rate
            // and channel count pass through the unsigned converters before the call.
            callback.onAudioPcm_PGSB9v0((byte[]) ((FfiConverterRustBuffer) FfiConverterByteArray.INSTANCE).lift(value), FfiConverterUInt.INSTANCE.lift_OGnWXxg(sampleRate), FfiConverterUShort.INSTANCE.lift_BwKQO78_2(channels));
            return UnitHolder.INSTANCE;
        }

        private static final UnitHolder callback$lambda$1(UnitHolder unit) {
            return UnitHolder.INSTANCE;
        }

        @Override
        public void callback(long handle, RustBuffer.ByValue value, int sampleRate, short channels, Pointer pointer, UniffiRustCallStatus status) {
            AudioCallback callback = (AudioCallback) FfiConverterTypeAudioCallback.INSTANCE.getHandleMap$rdp_kotlin().get(handle);
            try {
                // Follows the same pattern as onAudioClose: lift the arguments, call the method,
                // and convert any Exception into status rather than letting it reach native code.
                callback$lambda$1(callback$lambda$0(callback, value, sampleRate, channels));
                return;
            } catch (Exception e) {
                String message;
                try {
                    message = CommonUtils.errorMessage(e);
                } catch (Throwable e1) {
                    message = "";
                }
                // Uses the same error convention as onAudioClose, with the lowered message as the
                // error buffer.
                status.code = 2;
                status.error_buf = FfiConverterString.INSTANCE.lower(message);
                return;
            }
        }
    }

    public static final class onAudioVolume implements UniffiCallbackInterfaceAudioCallbackMethod1 {
        public static final onAudioVolume INSTANCE = new onAudioVolume();

        private onAudioVolume() {
        }

        private static final UnitHolder callback$lambda$0(AudioCallback callback, float left, float right) {
            FfiConverterFloat floatConverter = FfiConverterFloat.INSTANCE;
            // Both channel levels go through the same float converter, left first and then right.
            callback.onAudioVolume(floatConverter.lift(left), floatConverter.lift(right));
            return UnitHolder.INSTANCE;
        }

        private static final UnitHolder callback$lambda$1(UnitHolder unit) {
            return UnitHolder.INSTANCE;
        }

        @Override
        public void callback(long handle, float left, float right, Pointer pointer, UniffiRustCallStatus status) {
            AudioCallback callback = (AudioCallback) FfiConverterTypeAudioCallback.INSTANCE.getHandleMap$rdp_kotlin().get(handle);
            try {
                callback$lambda$1(callback$lambda$0(callback, left, right));
                return;
            } catch (Exception e) {
                String message;
                try {
                    message = CommonUtils.errorMessage(e);
                } catch (Throwable e1) {
                    message = "";
                }
                status.code = 2;
                status.error_buf = FfiConverterString.INSTANCE.lower(message);
                return;
            }
        }
    }

    public static final class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final uniffiClone INSTANCE = new uniffiClone();

        private uniffiClone() {
        }

        @Override
        public long callback(long handle) throws InternalException {
            // Returns whatever handle the map's clone produces for this handle.
            return FfiConverterTypeAudioCallback.INSTANCE.getHandleMap$rdp_kotlin().clone(handle);
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {
        }

        @Override
        public void callback(long handle) {
            // Removes the entry for this handle from the shared map.
            FfiConverterTypeAudioCallback.INSTANCE.getHandleMap$rdp_kotlin().remove(handle);
        }
    }
}

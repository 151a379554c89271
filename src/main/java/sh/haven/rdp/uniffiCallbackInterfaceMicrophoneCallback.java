/*
 * Connects a native microphone callback table to Java MicrophoneCallback objects. The native side
 * holds only long handles. Each nested callback class looks its handle up in the handle map owned
 * by FfiConverterTypeMicrophoneCallback, converts the raw arguments, calls the object and reports
 * any exception by writing code 2 and a lowered message into the UniffiRustCallStatus. uniffiFree
 * and uniffiClone remove or clone map entries, so the native side decides how long each object
 * stays reachable. The static vtable bundles the four singletons, and register$rdp_kotlin hands it
 * to the library, so a replacement through setVtable$rdp_kotlin only counts if it happens before
 * registration.
 */
package sh.haven.rdp;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.ByteByReference;

import unnamed.CommonUtils;
import unnamed.UnitHolder;

public final class uniffiCallbackInterfaceMicrophoneCallback {
    public static final uniffiCallbackInterfaceMicrophoneCallback INSTANCE = new uniffiCallbackInterfaceMicrophoneCallback();

    private uniffiCallbackInterfaceMicrophoneCallback() {}

    public static final class onMicOpen implements UniffiCallbackInterfaceMicrophoneCallbackMethod0 {
        public static final onMicOpen INSTANCE = new onMicOpen();

        private onMicOpen() {}

        /**
         * Lifts the three raw FFI values through the unsigned converters before calling the
         * object. The boolean it returns becomes the native return value.
         */
        private static final boolean makeCall(MicrophoneCallback uniffiObj, int channels, short bpp, int samplesPerSec) {
            FfiConverterUInt uintConverter = FfiConverterUInt.INSTANCE;
            return uniffiObj.onMicOpen_4KLctTY(uintConverter.lift_OGnWXxg(channels), FfiConverterUShort.INSTANCE.lift_BwKQO78_2(bpp),
                    uintConverter.lift_OGnWXxg(samplesPerSec));
        }

        /**
         * Stores the boolean, lowered to its FFI byte form, in the caller-supplied out slot. This
         * is the only callback in the file that writes a result back through its out parameter.
         */
        private static final UnitHolder writeReturn(ByteByReference uniffiOutReturn, boolean value) {
            uniffiOutReturn.setValue(FfiConverterBoolean.INSTANCE.lower(value));
            return UnitHolder.value;
        }

        @Override
        public void callback(long uniffiHandle, int channels, short bpp, int samplesPerSec, ByteByReference uniffiOutReturn,
                UniffiRustCallStatus uniffiCallStatus) {
            // The handle lookup and cast sit outside the try, so only failures from makeCall and
            // writeReturn are reported through the call status.
            MicrophoneCallback uniffiObj = (MicrophoneCallback) FfiConverterTypeMicrophoneCallback.INSTANCE.getHandleMap$rdp_kotlin()
                    .get(uniffiHandle);
            // Only Exception is caught here. An Error thrown by the object is not turned into a
            // status code by this method.
            try {
                writeReturn(uniffiOutReturn, makeCall(uniffiObj, channels, bpp, samplesPerSec));
                return;
            } catch (Exception e) {
                String message;
                // If describing the exception itself throws, an empty message is sent instead, so
                // error_buf is always filled once code is set.
                try {
                    message = CommonUtils.describe(e);
                } catch (Throwable e1) {
                    message = "";
                }
                // 2 marks an unexpected error for the Rust side
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
                return;
            }
        }
    }

    public static final class onMicClose implements UniffiCallbackInterfaceMicrophoneCallbackMethod1 {
        public static final onMicClose INSTANCE = new onMicClose();

        private onMicClose() {}

        private static final UnitHolder makeCall(MicrophoneCallback uniffiObj) {
            uniffiObj.onMicClose();
            return UnitHolder.value;
        }

        /**
         * This is a unit return, so nothing is written and the uniffiOutReturn pointer received by
         * callback is never touched.
         */
        private static final UnitHolder writeReturn(UnitHolder value) {
            return UnitHolder.value;
        }

        @Override
        public void callback(long uniffiHandle, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            MicrophoneCallback uniffiObj = (MicrophoneCallback) FfiConverterTypeMicrophoneCallback.INSTANCE.getHandleMap$rdp_kotlin()
                    .get(uniffiHandle);
            try {
                writeReturn(makeCall(uniffiObj));
                return;
            } catch (Exception e) {
                String message;
                try {
                    message = CommonUtils.describe(e);
                } catch (Throwable e1) {
                    message = "";
                }
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
                return;
            }
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {}

        @Override
        public void callback(long handle) {
            // Runs when the native side drops its handle. After removal the map no longer holds
            // the object for that handle.
            FfiConverterTypeMicrophoneCallback.INSTANCE.getHandleMap$rdp_kotlin().remove(handle);
        }
    }

    public static final class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final uniffiClone INSTANCE = new uniffiClone();

        private uniffiClone() {}

        @Override
        public long callback(long handle) throws InternalException {
            // Returns the handle produced by the map's clone, which the native side then uses as
            // its own copy.
            return FfiConverterTypeMicrophoneCallback.INSTANCE.getHandleMap$rdp_kotlin().clone(handle);
        }
    }

    /**
     * The constructor arguments are positional: free and clone come first, then the methods in
     * their Method0 and Method1 order. Reordering them would place a callback in the wrong slot.
     */
    private static UniffiVTableCallbackInterfaceMicrophoneCallback.UniffiByValue vtable = new UniffiVTableCallbackInterfaceMicrophoneCallback.UniffiByValue(
            uniffiFree.INSTANCE,
            uniffiClone.INSTANCE,
            onMicOpen.INSTANCE,
            onMicClose.INSTANCE);

    public final UniffiVTableCallbackInterfaceMicrophoneCallback.UniffiByValue getVtable$rdp_kotlin() {
        return vtable;
    }

    public final void setVtable$rdp_kotlin(UniffiVTableCallbackInterfaceMicrophoneCallback.UniffiByValue vtable) {
        // Reassigning the static field does not change the table object already passed to
        // register$rdp_kotlin.
        uniffiCallbackInterfaceMicrophoneCallback.vtable = vtable;
    }

    public final void register$rdp_kotlin(UniffiLib lib) {
        // Passes whichever table the static field holds at the moment of the call.
        lib.uniffi_rdp_transport_fn_init_callback_vtable_microphonecallback(vtable);
    }
}

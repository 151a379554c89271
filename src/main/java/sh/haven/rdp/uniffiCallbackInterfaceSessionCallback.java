/*
 * Connects a native session-callback table to Java SessionCallback objects. Each native call
 * carries a long handle, which is resolved through the handle map owned by
 * FfiConverterTypeSessionCallback. Any dimensions or strings are lifted from their FFI forms, and
 * the matching SessionCallback method is called. None of the four session events writes a return
 * value. An Exception thrown by the object becomes code 2 plus a lowered description in the
 * UniffiRustCallStatus. uniffiFree and uniffiClone remove or duplicate handle-map entries on
 * request of the native side, and register$rdp_kotlin hands the static vtable of all six
 * singletons to the library.
 */
package sh.haven.rdp;

import com.sun.jna.Pointer;

import unnamed.CommonUtils;
import unnamed.UnitHolder;

public final class uniffiCallbackInterfaceSessionCallback {
    public static final uniffiCallbackInterfaceSessionCallback INSTANCE = new uniffiCallbackInterfaceSessionCallback();

    private uniffiCallbackInterfaceSessionCallback() {}

    public static final class onConnected implements UniffiCallbackInterfaceSessionCallbackMethod0 {
        public static final onConnected INSTANCE = new onConnected();

        private onConnected() {}

        /**
         * Width and height come in as signed Java shorts and pass through the unsigned converter
         * before reaching the object.
         */
        private static final UnitHolder makeCall(SessionCallback uniffiObj, short width, short height) {
            FfiConverterUShort ushortConverter = FfiConverterUShort.INSTANCE;
            uniffiObj.onConnected_HQPci0I(ushortConverter.lift_BwKQO78_2(width), ushortConverter.lift_BwKQO78_2(height));
            return UnitHolder.value;
        }

        /**
         * This is a unit return, so nothing is written to uniffiOutReturn.
         */
        private static final UnitHolder writeReturn(UnitHolder value) {
            return UnitHolder.value;
        }

        @Override
        public void callback(long uniffiHandle, short width, short height, Pointer uniffiOutReturn,
                UniffiRustCallStatus uniffiCallStatus) {
            // The lookup and cast sit outside the try block, so only an exception from makeCall or
            // writeReturn is turned into a status.
            SessionCallback uniffiObj = (SessionCallback) FfiConverterTypeSessionCallback.INSTANCE.getHandleMap$rdp_kotlin()
                    .get(uniffiHandle);
            try {
                writeReturn(makeCall(uniffiObj, width, height));
                return;
            } catch (Exception e) {
                String message;
                try {
                    // An empty message replaces the description if describe itself throws, which
                    // keeps error_buf filled.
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

    public static final class onError implements UniffiCallbackInterfaceSessionCallbackMethod1 {
        public static final onError INSTANCE = new onError();

        private onError() {}

        /**
         * The error text arrives as a RustBuffer and is lifted to a String through the string
         * converter before the call. The same converter lowers exception messages on the way back.
         */
        private static final UnitHolder makeCall(SessionCallback uniffiObj, RustBuffer.ByValue error) {
            uniffiObj.onError(FfiConverterString.INSTANCE.lift(error));
            return UnitHolder.value;
        }

        private static final UnitHolder writeReturn(UnitHolder value) {
            return UnitHolder.value;
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue error, Pointer uniffiOutReturn,
                UniffiRustCallStatus uniffiCallStatus) {
            // The object is taken from the same handle map that uniffiFree and uniffiClone change.
            SessionCallback uniffiObj = (SessionCallback) FfiConverterTypeSessionCallback.INSTANCE.getHandleMap$rdp_kotlin()
                    .get(uniffiHandle);
            try {
                writeReturn(makeCall(uniffiObj, error));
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

    public static final class onDisconnected implements UniffiCallbackInterfaceSessionCallbackMethod2 {
        public static final onDisconnected INSTANCE = new onDisconnected();

        private onDisconnected() {}

        /**
         * This forwards a bare notification, with no arguments to lift and no result to return.
         */
        private static final UnitHolder makeCall(SessionCallback uniffiObj) {
            uniffiObj.onDisconnected();
            return UnitHolder.value;
        }

        private static final UnitHolder writeReturn(UnitHolder value) {
            return UnitHolder.value;
        }

        @Override
        public void callback(long uniffiHandle, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            SessionCallback uniffiObj = (SessionCallback) FfiConverterTypeSessionCallback.INSTANCE.getHandleMap$rdp_kotlin()
                    .get(uniffiHandle);
            // Only Exception is caught, so an Error thrown by onDisconnected leaves callback
            // without a status code being set.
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

    public static final class onServerCert implements UniffiCallbackInterfaceSessionCallbackMethod3 {
        public static final onServerCert INSTANCE = new onServerCert();

        private onServerCert() {}

        /**
         * The certSha256 buffer is lifted as a string and handed on unchanged. Nothing in this
         * code checks its content or length.
         */
        private static final UnitHolder makeCall(SessionCallback uniffiObj, RustBuffer.ByValue certSha256) {
            uniffiObj.onServerCert(FfiConverterString.INSTANCE.lift(certSha256));
            return UnitHolder.value;
        }

        private static final UnitHolder writeReturn(UnitHolder value) {
            return UnitHolder.value;
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue certSha256, Pointer uniffiOutReturn,
                UniffiRustCallStatus uniffiCallStatus) {
            // This follows the same handle lookup as the other session callbacks, outside the try
            // block.
            SessionCallback uniffiObj = (SessionCallback) FfiConverterTypeSessionCallback.INSTANCE.getHandleMap$rdp_kotlin()
                    .get(uniffiHandle);
            try {
                writeReturn(makeCall(uniffiObj, certSha256));
                return;
            } catch (Exception e) {
                String message;
                try {
                    message = CommonUtils.describe(e);
                } catch (Throwable e1) {
                    message = "";
                }
                // Code 2 and the lowered message are the only output on failure. The success path
                // leaves uniffiCallStatus untouched.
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
            // Removing the entry means later lookups of this handle no longer find the object
            // through the map.
            FfiConverterTypeSessionCallback.INSTANCE.getHandleMap$rdp_kotlin().remove(handle);
        }
    }

    public static final class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final uniffiClone INSTANCE = new uniffiClone();

        private uniffiClone() {}

        @Override
        public long callback(long handle) throws InternalException {
            // Returns the handle produced by the map's clone, for the native side to keep as a
            // separate reference.
            return FfiConverterTypeSessionCallback.INSTANCE.getHandleMap$rdp_kotlin().clone(handle);
        }
    }

    /**
     * The arguments are positional: free and clone first, then the Method0 to Method3 callbacks in
     * order. That order decides which native slot each one fills.
     */
    private static UniffiVTableCallbackInterfaceSessionCallback.UniffiByValue vtable = new UniffiVTableCallbackInterfaceSessionCallback.UniffiByValue(
            uniffiFree.INSTANCE,
            uniffiClone.INSTANCE,
            onConnected.INSTANCE,
            onError.INSTANCE,
            onDisconnected.INSTANCE,
            onServerCert.INSTANCE);

    public final UniffiVTableCallbackInterfaceSessionCallback.UniffiByValue getVtable$rdp_kotlin() {
        return vtable;
    }

    public final void setVtable$rdp_kotlin(UniffiVTableCallbackInterfaceSessionCallback.UniffiByValue vtable) {
        // Reassigning the static field does not affect a table already passed to the library.
        uniffiCallbackInterfaceSessionCallback.vtable = vtable;
    }

    public final void register$rdp_kotlin(UniffiLib lib) {
        // Passes the table held by the static field at the time of the call.
        lib.uniffi_rdp_transport_fn_init_callback_vtable_sessioncallback(vtable);
    }
}

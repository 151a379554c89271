/*
 * Connects a native pointer-callback table to Java PointerCallback objects, following the same
 * handle pattern as the microphone bridge. The native side calls with a long handle, which is
 * resolved through the handle map owned by FfiConverterTypePointerCallback. The remaining
 * arguments are lifted from their raw FFI forms, and the matching PointerCallback method is
 * invoked. None of the four event callbacks returns a value. Their only channel back to the native
 * side is the UniffiRustCallStatus, set to code 2 with a lowered message when the object throws an
 * Exception. uniffiFree and uniffiClone manage map entries for the native side, and the static
 * vtable groups all six singletons for register$rdp_kotlin.
 */
package sh.haven.rdp;

import com.sun.jna.Pointer;

import unnamed.CommonUtils;
import unnamed.UnitHolder;

public final class uniffiCallbackInterfacePointerCallback {
    public static final uniffiCallbackInterfacePointerCallback INSTANCE = new uniffiCallbackInterfacePointerCallback();

    private uniffiCallbackInterfacePointerCallback() {}

    public static final class onPointerBitmap implements UniffiCallbackInterfacePointerCallbackMethod0 {
        public static final onPointerBitmap INSTANCE = new onPointerBitmap();

        private onPointerBitmap() {}

        /**
         * The four size and coordinate values arrive as Java shorts and each goes through the
         * unsigned converter. The rgba RustBuffer is lifted into a byte array by the byte-array
         * converter, viewed through its RustBuffer converter type. The array is passed on without
         * any check of its length against width and height.
         */
        private static final UnitHolder makeCall(PointerCallback uniffiObj, short width, short height, short hotX, short hotY,
                RustBuffer.ByValue rgba) {
            FfiConverterUShort ushortConverter = FfiConverterUShort.INSTANCE;
            uniffiObj.onPointerBitmap_eDkmWyk(ushortConverter.lift_BwKQO78_2(width), ushortConverter.lift_BwKQO78_2(height),
                    ushortConverter.lift_BwKQO78_2(hotX), ushortConverter.lift_BwKQO78_2(hotY),
                    (byte[]) ((FfiConverterRustBuffer) FfiConverterByteArray.INSTANCE).lift(rgba));
            return UnitHolder.value;
        }

        /**
         * This is a unit return, so the out pointer is ignored.
         */
        private static final UnitHolder writeReturn(UnitHolder value) {
            return UnitHolder.value;
        }

        @Override
        public void callback(long uniffiHandle, short width, short height, short hotX, short hotY, RustBuffer.ByValue rgba,
                Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // The lookup and cast happen before the try, so a failure there is not reported
            // through uniffiCallStatus.
            PointerCallback uniffiObj = (PointerCallback) FfiConverterTypePointerCallback.INSTANCE.getHandleMap$rdp_kotlin()
                    .get(uniffiHandle);
            try {
                writeReturn(makeCall(uniffiObj, width, height, hotX, hotY, rgba));
                return;
            } catch (Exception e) {
                // The message starts as empty and stays empty if describe throws. The result
                // matches the other callbacks, which assign the empty string in their catch branch
                // instead.
                String message = "";
                try {
                    message = CommonUtils.describe(e);
                } catch (Throwable e1) {}
                // 2 marks an unexpected error for the Rust side
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
                return;
            }
        }
    }

    public static final class onPointerHidden implements UniffiCallbackInterfacePointerCallbackMethod1 {
        public static final onPointerHidden INSTANCE = new onPointerHidden();

        private onPointerHidden() {}

        /**
         * Takes no arguments beyond the handle, so nothing needs lifting before the call.
         */
        private static final UnitHolder makeCall(PointerCallback uniffiObj) {
            uniffiObj.onPointerHidden();
            return UnitHolder.value;
        }

        private static final UnitHolder writeReturn(UnitHolder value) {
            return UnitHolder.value;
        }

        @Override
        public void callback(long uniffiHandle, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // The object is resolved from the same handle map that uniffiFree and uniffiClone
            // modify.
            PointerCallback uniffiObj = (PointerCallback) FfiConverterTypePointerCallback.INSTANCE.getHandleMap$rdp_kotlin()
                    .get(uniffiHandle);
            try {
                writeReturn(makeCall(uniffiObj));
                return;
            } catch (Exception e) {
                String message;
                try {
                    // If describing the exception fails, an empty string stands in, so error_buf
                    // is still lowered and set.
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

    public static final class onPointerDefault implements UniffiCallbackInterfacePointerCallbackMethod2 {
        public static final onPointerDefault INSTANCE = new onPointerDefault();

        private onPointerDefault() {}

        /**
         * As with onPointerHidden, this forwards a bare notification with no arguments and no
         * result.
         */
        private static final UnitHolder makeCall(PointerCallback uniffiObj) {
            uniffiObj.onPointerDefault();
            return UnitHolder.value;
        }

        private static final UnitHolder writeReturn(UnitHolder value) {
            return UnitHolder.value;
        }

        @Override
        public void callback(long uniffiHandle, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            PointerCallback uniffiObj = (PointerCallback) FfiConverterTypePointerCallback.INSTANCE.getHandleMap$rdp_kotlin()
                    .get(uniffiHandle);
            try {
                writeReturn(makeCall(uniffiObj));
                // Only Exception is caught. An Error escapes callback without a status code being
                // written.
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

    public static final class onPointerPosition implements UniffiCallbackInterfacePointerCallbackMethod3 {
        public static final onPointerPosition INSTANCE = new onPointerPosition();

        private onPointerPosition() {}

        /**
         * Both coordinates are lifted through a single converter instance fetched once, the same
         * way onPointerBitmap handles its four values.
         */
        private static final UnitHolder makeCall(PointerCallback uniffiObj, short x, short y) {
            FfiConverterUShort ushortConverter = FfiConverterUShort.INSTANCE;
            uniffiObj.onPointerPosition_HQPci0I(ushortConverter.lift_BwKQO78_2(x), ushortConverter.lift_BwKQO78_2(y));
            return UnitHolder.value;
        }

        private static final UnitHolder writeReturn(UnitHolder value) {
            return UnitHolder.value;
        }

        @Override
        public void callback(long uniffiHandle, short x, short y, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            PointerCallback uniffiObj = (PointerCallback) FfiConverterTypePointerCallback.INSTANCE.getHandleMap$rdp_kotlin()
                    .get(uniffiHandle);
            try {
                writeReturn(makeCall(uniffiObj, x, y));
                return;
            } catch (Exception e) {
                String message;
                try {
                    message = CommonUtils.describe(e);
                } catch (Throwable e1) {
                    message = "";
                }
                // The code is set before error_buf. Both fields are written only on this failure
                // path and are left as received on success.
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
            // Removing the entry ends the map's hold on the object behind this handle, so later
            // lookups of the handle find nothing there.
            FfiConverterTypePointerCallback.INSTANCE.getHandleMap$rdp_kotlin().remove(handle);
        }
    }

    public static final class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final uniffiClone INSTANCE = new uniffiClone();

        private uniffiClone() {}

        @Override
        public long callback(long handle) throws InternalException {
            // The native side receives the handle returned by the map's clone as its own
            // reference.
            return FfiConverterTypePointerCallback.INSTANCE.getHandleMap$rdp_kotlin().clone(handle);
        }
    }

    /**
     * The arguments are positional: free and clone come first, then the four methods in their
     * Method0 to Method3 order. That order decides which native slot each singleton occupies.
     */
    private static UniffiVTableCallbackInterfacePointerCallback.UniffiByValue vtable = new UniffiVTableCallbackInterfacePointerCallback.UniffiByValue(
            uniffiFree.INSTANCE,
            uniffiClone.INSTANCE,
            onPointerBitmap.INSTANCE,
            onPointerHidden.INSTANCE,
            onPointerDefault.INSTANCE,
            onPointerPosition.INSTANCE);

    public final UniffiVTableCallbackInterfacePointerCallback.UniffiByValue getVtable$rdp_kotlin() {
        return vtable;
    }

    public final void setVtable$rdp_kotlin(UniffiVTableCallbackInterfacePointerCallback.UniffiByValue vtable) {
        // Changing the field after register$rdp_kotlin has run leaves the already registered table
        // in place.
        uniffiCallbackInterfacePointerCallback.vtable = vtable;
    }

    public final void register$rdp_kotlin(UniffiLib lib) {
        // Registers the table currently held in the static field, including any replacement set
        // earlier.
        lib.uniffi_rdp_transport_fn_init_callback_vtable_pointercallback(vtable);
    }
}

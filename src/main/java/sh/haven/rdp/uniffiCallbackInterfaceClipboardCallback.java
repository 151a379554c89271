/*
 * Bridges Rust calls into a Java ClipboardCallback with a table of three function objects: free,
 * clone and onRemoteClipboard. When Rust invokes onRemoteClipboard with a handle and a text
 * buffer, the entry finds the callback in the handle map shared through
 * FfiConverterTypeClipboardCallback, lifts the buffer to a String and calls it. Exceptions become
 * an error code and a lowered message in the call status. Clone and free add and remove handles in
 * that same map.
 */
package sh.haven.rdp;

import com.sun.jna.Pointer;

import unnamed.CommonUtils;
import unnamed.UnitHolder;

public final class uniffiCallbackInterfaceClipboardCallback {
    public static final uniffiCallbackInterfaceClipboardCallback INSTANCE = new uniffiCallbackInterfaceClipboardCallback();

    /**
     * Arguments fill the table's slots by position, so free and clone come before the single
     * method entry.
     */
    private static UniffiVTableCallbackInterfaceClipboardCallback.UniffiByValue vtable =
            new UniffiVTableCallbackInterfaceClipboardCallback.UniffiByValue(
                    uniffiFree.INSTANCE,
                    uniffiClone.INSTANCE,
                    onRemoteClipboard.INSTANCE);

    private uniffiCallbackInterfaceClipboardCallback() {}

    public final UniffiVTableCallbackInterfaceClipboardCallback.UniffiByValue getVtable$rdp_kotlin() {
        return vtable;
    }

    // Registers the foreign callback with the Rust side.
    public final void register$rdp_kotlin(UniffiLib lib) {
        // Passes the table held in the field at call time; a later setVtable does not change what
        // this call handed over.
        lib.uniffi_rdp_transport_fn_init_callback_vtable_clipboardcallback(vtable);
    }

    public final void setVtable$rdp_kotlin(UniffiVTableCallbackInterfaceClipboardCallback.UniffiByValue vtable) {
        // Overwrites the static table shared by every user of INSTANCE.
        uniffiCallbackInterfaceClipboardCallback.vtable = vtable;
    }

    public static final class onRemoteClipboard implements UniffiCallbackInterfaceClipboardCallbackMethod0 {
        public static final onRemoteClipboard INSTANCE = new onRemoteClipboard();

        private onRemoteClipboard() {}

        private static UnitHolder makeCall(ClipboardCallback uniffiObj, RustBuffer.ByValue text) {
            // The text is lifted from its native buffer into a String before the interface method
            // sees it.
            uniffiObj.onRemoteClipboard(FfiConverterString.INSTANCE.lift(text));
            return UnitHolder.INSTANCE;
        }

        /**
         * Ignores its argument and writes nothing to uniffiOutReturn; it keeps the same two steps
         * as entries that return a value.
         */
        private static UnitHolder writeReturn(UnitHolder value) {
            return UnitHolder.INSTANCE;
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue text, Pointer uniffiOutReturn,
                UniffiRustCallStatus uniffiCallStatus) {
            // The lookup is outside the try, so only exceptions from lifting the text or from
            // onRemoteClipboard are reported through the call status.
            ClipboardCallback uniffiObj = FfiConverterTypeClipboardCallback.INSTANCE.getHandleMap$rdp_kotlin()
                    .get(uniffiHandle);
            try {
                writeReturn(makeCall(uniffiObj, text));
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
            // Hands back to Rust the handle produced by the shared map's clone for this handle.
            return FfiConverterTypeClipboardCallback.INSTANCE.getHandleMap$rdp_kotlin().clone(handle);
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {}

        @Override
        public void callback(long handle) {
            // Removes this handle's entry from the same map that onRemoteClipboard reads from.
            FfiConverterTypeClipboardCallback.INSTANCE.getHandleMap$rdp_kotlin().remove(handle);
        }
    }
}

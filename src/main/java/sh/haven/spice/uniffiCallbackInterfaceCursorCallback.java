/*
 * Lets native Rust code call a Java CursorCallback through a JNA vtable of two function objects.
 * onCursor takes the handle Rust passes in, finds the Java object in the handle map, turns the
 * RustBuffer into CursorData and hands it over. uniffiFree drops that handle from the map.
 * register must run before Rust can call anything, and it sends whatever vtable is stored at that
 * moment, so a setVtable call only counts if it comes before register.
 */
package sh.haven.spice;

import com.sun.jna.Pointer;

import unnamed.UnitHolder;

public final class uniffiCallbackInterfaceCursorCallback {
   public static final uniffiCallbackInterfaceCursorCallback INSTANCE = new uniffiCallbackInterfaceCursorCallback();
   /**
    * Built once when the class loads from the two singleton handlers, in the order method then
    * free; register passes this same static value to the native library.
    */
   private static UniffiVTableCallbackInterfaceCursorCallback.UniffiByValue vtable = new UniffiVTableCallbackInterfaceCursorCallback.UniffiByValue(uniffiCallbackInterfaceCursorCallback.onCursor.INSTANCE, uniffiCallbackInterfaceCursorCallback.uniffiFree.INSTANCE);

   private uniffiCallbackInterfaceCursorCallback() {
   }

   public final UniffiVTableCallbackInterfaceCursorCallback.UniffiByValue getVtable$spice_kotlin() {
      return vtable;
   }

   public final void setVtable$spice_kotlin(UniffiVTableCallbackInterfaceCursorCallback.UniffiByValue vtable) {
      uniffiCallbackInterfaceCursorCallback.vtable = vtable;
   }

   public final void register$spice_kotlin(UniffiLib lib) {
      lib.uniffi_spice_transport_fn_init_callback_vtable_cursorcallback(vtable);
   }

   public static final class onCursor implements UniffiCallbackInterfaceCursorCallbackMethod0 {
      public static final uniffiCallbackInterfaceCursorCallback.onCursor INSTANCE = new uniffiCallbackInterfaceCursorCallback.onCursor();

      private onCursor() {
      }

      @Override
      public void callback(long uniffiHandle, RustBuffer.ByValue data, Pointer outBuf, UniffiRustCallStatus statusBuffer) {
         // The handle is only read here, not removed, so every cursor event with the same handle
         // reaches the same Java object until uniffiFree runs.
         CursorCallback uniffiObj = (CursorCallback) FfiConverterTypeCursorCallback.INSTANCE.getHandleMap$spice_kotlin().get(uniffiHandle);

         try {
            // The inner helper does the lift and the call; the outer one just passes the unit
            // result on, so a normal return leaves statusBuffer untouched.
            onCursor$lambda$2(onCursor$lambda$1$lambda$0(uniffiObj, data));
         } catch (Exception e) {
            // Report the failure back to Rust as an unexpected error
            statusBuffer.code = 2;
            statusBuffer.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
         }

      }

      private static final UnitHolder onCursor$lambda$2(UnitHolder it) {
         return UnitHolder.INSTANCE;
      }

      private static final UnitHolder onCursor$lambda$1$lambda$0(CursorCallback $uniffiObj, RustBuffer.ByValue $data) {
         // Lifting happens inside the try, so a buffer that fails to decode is reported through
         // statusBuffer like an exception from onCursor itself.
         Object data = ((FfiConverterRustBuffer) FfiConverterTypeCursorData.INSTANCE).lift($data);
         $uniffiObj.onCursor((CursorData)data);
         return UnitHolder.INSTANCE;
      }
   }

   public static final class uniffiFree implements UniffiCallbackInterfaceFree {
      public static final uniffiCallbackInterfaceCursorCallback.uniffiFree INSTANCE = new uniffiCallbackInterfaceCursorCallback.uniffiFree();

      private uniffiFree() {
      }

      @Override
      public void callback(long uniffiHandle) throws InternalException {
         // Rust calls this when it drops its last use of the handle; removing the entry lets the
         // map stop holding the Java object.
         FfiConverterTypeCursorCallback.INSTANCE.getHandleMap$spice_kotlin().remove(uniffiHandle);
      }
   }
}

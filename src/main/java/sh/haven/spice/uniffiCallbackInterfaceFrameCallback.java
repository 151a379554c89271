/*
 * Lets native Rust code call a Java FrameCallback through a JNA vtable of two function objects.
 * onFrame takes the handle Rust passes in, finds the Java object in the handle map, turns the
 * RustBuffer into FrameData and calls it. uniffiFree drops that handle from the map. register must
 * run before Rust can make any call, and it sends the vtable stored at that moment, so a setVtable
 * call only counts if it comes before register.
 */
package sh.haven.spice;

import com.sun.jna.Pointer;

import unnamed.UnitHolder;

public final class uniffiCallbackInterfaceFrameCallback {
   public static final uniffiCallbackInterfaceFrameCallback INSTANCE = new uniffiCallbackInterfaceFrameCallback();
   /**
    * Built once when the class loads from the two singleton handlers, method first and free
    * second; register passes this same static value to the native library.
    */
   private static UniffiVTableCallbackInterfaceFrameCallback.UniffiByValue vtable = new UniffiVTableCallbackInterfaceFrameCallback.UniffiByValue(uniffiCallbackInterfaceFrameCallback.onFrame.INSTANCE, uniffiCallbackInterfaceFrameCallback.uniffiFree.INSTANCE);

   private uniffiCallbackInterfaceFrameCallback() {
   }

   public final UniffiVTableCallbackInterfaceFrameCallback.UniffiByValue getVtable$spice_kotlin() {
      return vtable;
   }

   public final void setVtable$spice_kotlin(UniffiVTableCallbackInterfaceFrameCallback.UniffiByValue vtable) {
      uniffiCallbackInterfaceFrameCallback.vtable = vtable;
   }

   public final void register$spice_kotlin(UniffiLib lib) {
      lib.uniffi_spice_transport_fn_init_callback_vtable_framecallback(vtable);
   }

   public static final class onFrame implements UniffiCallbackInterfaceFrameCallbackMethod0 {
      public static final uniffiCallbackInterfaceFrameCallback.onFrame INSTANCE = new uniffiCallbackInterfaceFrameCallback.onFrame();

      private onFrame() {
      }

      @Override
      public void callback(long uniffiHandle, RustBuffer.ByValue data, Pointer outBuf, UniffiRustCallStatus statusBuffer) {
         // The handle is only read here, not removed, so each frame with the same handle reaches
         // the same Java object until uniffiFree runs.
         FrameCallback uniffiObj = (FrameCallback) FfiConverterTypeFrameCallback.INSTANCE.getHandleMap$spice_kotlin().get(uniffiHandle);

         try {
            // The inner helper lifts and calls; the outer one only passes the unit result on, so a
            // normal return leaves statusBuffer unchanged.
            onFrame$lambda$2(onFrame$lambda$1$lambda$0(uniffiObj, data));
         } catch (Exception e) {
            // Report the failure back to Rust as an unexpected error
            statusBuffer.code = 2;
            statusBuffer.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
         }

      }

      private static final UnitHolder onFrame$lambda$2(UnitHolder it) {
         return UnitHolder.INSTANCE;
      }

      private static final UnitHolder onFrame$lambda$1$lambda$0(FrameCallback $uniffiObj, RustBuffer.ByValue $data) {
         // Decoding runs inside the try, so a FrameData buffer that cannot be lifted is reported
         // to Rust like an exception thrown by onFrame.
         Object data = ((FfiConverterRustBuffer) FfiConverterTypeFrameData.INSTANCE).lift($data);
         $uniffiObj.onFrame((FrameData)data);
         return UnitHolder.INSTANCE;
      }
   }

   public static final class uniffiFree implements UniffiCallbackInterfaceFree {
      public static final uniffiCallbackInterfaceFrameCallback.uniffiFree INSTANCE = new uniffiCallbackInterfaceFrameCallback.uniffiFree();

      private uniffiFree() {
      }

      @Override
      public void callback(long uniffiHandle) throws InternalException {
         // Rust calls this when it releases the handle; removing the entry lets the map stop
         // holding the FrameCallback.
         FfiConverterTypeFrameCallback.INSTANCE.getHandleMap$spice_kotlin().remove(uniffiHandle);
      }
   }
}

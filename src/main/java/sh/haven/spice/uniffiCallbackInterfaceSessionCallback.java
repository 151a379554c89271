/*
 * Lets native Rust code report session events to a Java SessionCallback through a JNA vtable. The
 * vtable holds four function objects: connected, error, disconnected and free. Each event handler
 * looks up the Java object by the handle Rust passes in. It converts that event's arguments:
 * unsigned 16-bit width and height for connect, a Rust string for error, none for disconnect. It
 * then calls the matching method. Any exception becomes status code 2 with the exception text as
 * the error buffer. uniffiFree removes the handle from the map. register must run before any event
 * can arrive. It sends the vtable stored at that moment, so setVtable only counts if it comes
 * first.
 */
package sh.haven.spice;

import com.sun.jna.Pointer;

import unnamed.UnitHolder;

public final class uniffiCallbackInterfaceSessionCallback {
   public static final uniffiCallbackInterfaceSessionCallback INSTANCE = new uniffiCallbackInterfaceSessionCallback();
   /**
    * The argument order, connected, error, disconnected, free, follows the Method0, Method1 and
    * Method2 numbering that the three handler classes implement, with the free function last.
    */
   private static UniffiVTableCallbackInterfaceSessionCallback.UniffiByValue vtable = new UniffiVTableCallbackInterfaceSessionCallback.UniffiByValue(uniffiCallbackInterfaceSessionCallback.onConnected.INSTANCE, uniffiCallbackInterfaceSessionCallback.onError.INSTANCE, uniffiCallbackInterfaceSessionCallback.onDisconnected.INSTANCE, uniffiCallbackInterfaceSessionCallback.uniffiFree.INSTANCE);

   private uniffiCallbackInterfaceSessionCallback() {
   }

   public final UniffiVTableCallbackInterfaceSessionCallback.UniffiByValue getVtable$spice_kotlin() {
      return vtable;
   }

   public final void setVtable$spice_kotlin(UniffiVTableCallbackInterfaceSessionCallback.UniffiByValue vtable) {
      uniffiCallbackInterfaceSessionCallback.vtable = vtable;
   }

   public final void register$spice_kotlin(UniffiLib lib) {
      lib.uniffi_spice_transport_fn_init_callback_vtable_sessioncallback(vtable);
   }

   public static final class onConnected implements UniffiCallbackInterfaceSessionCallbackMethod0 {
      public static final uniffiCallbackInterfaceSessionCallback.onConnected INSTANCE = new uniffiCallbackInterfaceSessionCallback.onConnected();

      private onConnected() {
      }

      @Override
      public void callback(long uniffiHandle, short width, short height, Pointer outBuf, UniffiRustCallStatus statusBuffer) {
         // Only a lookup: the handle stays in the map, so later events for this session reach the
         // same object.
         SessionCallback uniffiObj = (SessionCallback) FfiConverterTypeSessionCallback.INSTANCE.getHandleMap$spice_kotlin().get(uniffiHandle);

         try {
            // The inner helper converts and calls; the outer one passes the unit result on, so
            // success leaves statusBuffer as Rust set it.
            onConnected$lambda$2(onConnected$lambda$1$lambda$0(uniffiObj, width, height));
         } catch (Exception e) {
            // Report the failure back to Rust as an unexpected error
            statusBuffer.code = 2;
            statusBuffer.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
         }

      }

      private static final UnitHolder onConnected$lambda$2(UnitHolder it) {
         return UnitHolder.INSTANCE;
      }

      private static final UnitHolder onConnected$lambda$1$lambda$0(SessionCallback $uniffiObj, short $width, short $height) {
         FfiConverterUShort converter = FfiConverterUShort.INSTANCE;
         // Both sizes cross the boundary as Java shorts holding unsigned 16-bit values.
         // FfiConverterUShort turns them back into unsigned values, so a raw short of -1 reaches
         // onConnected as 65535.
         $uniffiObj.onConnected_HQPci0I(converter.lift_BwKQO78($width), converter.lift_BwKQO78($height));
         return UnitHolder.INSTANCE;
      }
   }

   public static final class onDisconnected implements UniffiCallbackInterfaceSessionCallbackMethod2 {
      public static final uniffiCallbackInterfaceSessionCallback.onDisconnected INSTANCE = new uniffiCallbackInterfaceSessionCallback.onDisconnected();

      private onDisconnected() {
      }

      @Override
      public void callback(long uniffiHandle, Pointer outBuf, UniffiRustCallStatus statusBuffer) {
         // Disconnect carries no data beyond the handle, and the lookup does not remove it;
         // freeing the handle is left to uniffiFree.
         SessionCallback uniffiObj = (SessionCallback) FfiConverterTypeSessionCallback.INSTANCE.getHandleMap$spice_kotlin().get(uniffiHandle);

         try {
            onDisconnected$lambda$2(onDisconnected$lambda$1$lambda$0(uniffiObj));
         } catch (Exception e) {
            // Report the failure back to Rust as an unexpected error
            statusBuffer.code = 2;
            statusBuffer.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
         }

      }

      private static final UnitHolder onDisconnected$lambda$2(UnitHolder it) {
         return UnitHolder.INSTANCE;
      }

      private static final UnitHolder onDisconnected$lambda$1$lambda$0(SessionCallback $uniffiObj) {
         $uniffiObj.onDisconnected();
         return UnitHolder.INSTANCE;
      }
   }

   public static final class onError implements UniffiCallbackInterfaceSessionCallbackMethod1 {
      public static final uniffiCallbackInterfaceSessionCallback.onError INSTANCE = new uniffiCallbackInterfaceSessionCallback.onError();

      private onError() {
      }

      @Override
      public void callback(long uniffiHandle, RustBuffer.ByValue message, Pointer outBuf, UniffiRustCallStatus statusBuffer) {
         // The message arrives as a RustBuffer holding a Rust string.
         SessionCallback uniffiObj = (SessionCallback) FfiConverterTypeSessionCallback.INSTANCE.getHandleMap$spice_kotlin().get(uniffiHandle);

         try {
            onError$lambda$2(onError$lambda$1$lambda$0(uniffiObj, message));
         } catch (Exception e) {
            // Report the failure back to Rust as an unexpected error
            statusBuffer.code = 2;
            statusBuffer.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
         }

      }

      private static final UnitHolder onError$lambda$2(UnitHolder it) {
         return UnitHolder.INSTANCE;
      }

      private static final UnitHolder onError$lambda$1$lambda$0(SessionCallback $uniffiObj, RustBuffer.ByValue $message) {
         // The string is lifted inside the try, so a buffer that cannot be decoded is reported
         // back through statusBuffer like an exception from onError.
         $uniffiObj.onError(FfiConverterString.INSTANCE.lift($message));
         return UnitHolder.INSTANCE;
      }
   }

   public static final class uniffiFree implements UniffiCallbackInterfaceFree {
      public static final uniffiCallbackInterfaceSessionCallback.uniffiFree INSTANCE = new uniffiCallbackInterfaceSessionCallback.uniffiFree();

      private uniffiFree() {
      }

      @Override
      public void callback(long uniffiHandle) throws InternalException {
         // Rust calls this once it drops the handle; later events with the same handle would find
         // no entry in the map.
         FfiConverterTypeSessionCallback.INSTANCE.getHandleMap$spice_kotlin().remove(uniffiHandle);
      }
   }
}

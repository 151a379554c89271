/*
 * Exposes a Java FrameCallback to native code as a four-entry vtable: free, clone, onFrameUpdate
 * and onResize. Each operation entry finds its callback object by a long handle in the handle map
 * held by FfiConverterTypeFrameCallback. It then lifts the 16-bit arguments with the UShort
 * converter and calls the object, returning no value. An Exception becomes status code 2, with the
 * stack trace text in error_buf. register passes the static table to the library's init function,
 * and setVtable replaces it.
 */
package sh.haven.rdp;

import com.sun.jna.Pointer;

import unnamed.CommonUtils;
import unnamed.UnitHolder;

public final class uniffiCallbackInterfaceFrameCallback {
  public static final uniffiCallbackInterfaceFrameCallback INSTANCE = new uniffiCallbackInterfaceFrameCallback();
  
  /**
   * Slot order is free, clone, then onFrameUpdate as Method0 and onResize as Method1.
   */
  private static UniffiVTableCallbackInterfaceFrameCallback.UniffiByValue vtable = new UniffiVTableCallbackInterfaceFrameCallback.UniffiByValue(uniffiCallbackInterfaceFrameCallback.uniffiFree.INSTANCE, uniffiCallbackInterfaceFrameCallback.uniffiClone.INSTANCE, uniffiCallbackInterfaceFrameCallback.onFrameUpdate.INSTANCE, uniffiCallbackInterfaceFrameCallback.onResize.INSTANCE);
  
  private uniffiCallbackInterfaceFrameCallback() {}
  
  public final UniffiVTableCallbackInterfaceFrameCallback.UniffiByValue getVtable$rdp_kotlin() {
    return vtable;
  }
  
  /**
   * Passes the vtable the field holds at call time, so setVtable must be called first for a
   * replacement to be the one passed.
   */
  public final void register$rdp_kotlin(UniffiLib lib) {
    lib.uniffi_rdp_transport_fn_init_callback_vtable_framecallback(vtable);
  }
  
  public final void setVtable$rdp_kotlin(UniffiVTableCallbackInterfaceFrameCallback.UniffiByValue vtable) {
    uniffiCallbackInterfaceFrameCallback.vtable = vtable;
  }
  
  public static final class uniffiFree implements UniffiCallbackInterfaceFree {
    public static final uniffiFree INSTANCE = new uniffiFree();
    
    private uniffiFree() {}
    
    @Override
    public void callback(long handle) {
      // Drops the handle map's entry for a handle that native code has released.
      FfiConverterTypeFrameCallback.INSTANCE.getHandleMap$rdp_kotlin().remove(handle);
    }
  }
  
  public static final class onFrameUpdate implements UniffiCallbackInterfaceFrameCallbackMethod0 {
    public static final onFrameUpdate INSTANCE = new onFrameUpdate();
    
    private onFrameUpdate() {}
    
    /**
     * x, y, width and height arrive as signed shorts and are lifted as unsigned 16-bit values. A
     * width of 40000, for example, is seen here as -25536 before lifting.
     */
    private static final UnitHolder invoke(FrameCallback $this$invoke, short x, short y, short width, short height) {
      $this$invoke.onFrameUpdate_bG7qQr4((
          FfiConverterUShort.INSTANCE.lift_BwKQO78_2(x)), 
          (FfiConverterUShort.INSTANCE.lift_BwKQO78_2(y)), 
          (FfiConverterUShort.INSTANCE.lift_BwKQO78_2(width)), 
          (FfiConverterUShort.INSTANCE.lift_BwKQO78_2(height)));
      return UnitHolder.INSTANCE;
    }
    
    private static final UnitHolder complete(UnitHolder it) {
      return UnitHolder.INSTANCE;
    }
    
    /**
     * The handle lookup sits outside the try, so only failures in lifting or in the callback
     * become a status. On success the status is left as it was passed in.
     */
    @Override
    public void callback(long uniffiHandle, short x, short y, short width, short height, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
      FrameCallback obj = FfiConverterTypeFrameCallback.INSTANCE.getHandleMap$rdp_kotlin().get(uniffiHandle);
      try {
        complete(invoke(obj, x, y, width, height));
      } catch (Exception e) {
        // Only Exception is caught. If building the stack trace text also fails, an empty message
        // is sent with code 2.
        String errMsg;
        try {
          errMsg = CommonUtils.stackTraceToString(e);
        } catch (Throwable it) {
          errMsg = "";
        }
        uniffiCallStatus.code = 2;
        uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(errMsg);
      } 
    }
  }
  
  public static final class onResize implements UniffiCallbackInterfaceFrameCallbackMethod1 {
    public static final onResize INSTANCE = new onResize();
    
    private onResize() {}
    
    /**
     * Lifts the new width and height with the same UShort converter before calling
     * onResize_HQPci0I.
     */
    private static final UnitHolder invoke(FrameCallback $this$invoke, short width, short height) {
      $this$invoke.onResize_HQPci0I((
          FfiConverterUShort.INSTANCE.lift_BwKQO78_2(width)), 
          (FfiConverterUShort.INSTANCE.lift_BwKQO78_2(height)));
      return UnitHolder.INSTANCE;
    }
    
    private static final UnitHolder complete(UnitHolder it) {
      return UnitHolder.INSTANCE;
    }
    
    @Override
    public void callback(long uniffiHandle, short width, short height, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
      FrameCallback obj = FfiConverterTypeFrameCallback.INSTANCE.getHandleMap$rdp_kotlin().get(uniffiHandle);
      try {
        complete(invoke(obj, width, height));
      } catch (Exception e) {
        String errMsg;
        try {
          errMsg = CommonUtils.stackTraceToString(e);
        } catch (Throwable it) {
          errMsg = "";
        }
        uniffiCallStatus.code = 2;
        uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(errMsg);
      } 
    }
  }
  
  public static final class uniffiClone implements UniffiCallbackInterfaceClone {
    public static final uniffiClone INSTANCE = new uniffiClone();
    
    private uniffiClone() {}
    
    @Override
    public long callback(long handle) throws InternalException {
      // Clones the handle through the handle map and returns the value to native code. There is no
      // catch here, so an exception from clone leaves the callback.
      return FfiConverterTypeFrameCallback.INSTANCE.getHandleMap$rdp_kotlin().clone(handle);
    }
  }
}

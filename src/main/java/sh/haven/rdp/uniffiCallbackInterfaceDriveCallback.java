/*
 * Exposes a Java DriveCallback to native code as a table of function entries: free, clone, and one
 * entry per file operation. Native code names each callback object by a long handle. Every
 * operation entry looks that handle up in the handle map held by FfiConverterTypeDriveCallback,
 * lifts the FFI arguments into Java values, calls the object and lowers the result into the
 * caller's out buffer. If an Exception is thrown, the entry writes status code 2 with the stack
 * trace text instead. The table lives in one static field, and register passes it to the library's
 * init function.
 */
package sh.haven.rdp;

import com.sun.jna.Pointer;

import unnamed.CommonUtils;
import unnamed.UnitHolder;

public final class uniffiCallbackInterfaceDriveCallback {
  public static final uniffiCallbackInterfaceDriveCallback INSTANCE = new uniffiCallbackInterfaceDriveCallback();
  
  /**
   * Entries go in the order free, clone, then the operation classes by interface number, from stat
   * as Method0 to closePath as Method9. The interface of each slot fixes the argument list native
   * code calls it with.
   */
  private static UniffiVTableCallbackInterfaceDriveCallback.UniffiByValue vtable = new UniffiVTableCallbackInterfaceDriveCallback.UniffiByValue(uniffiCallbackInterfaceDriveCallback.uniffiFree.INSTANCE, uniffiCallbackInterfaceDriveCallback.uniffiClone.INSTANCE, uniffiCallbackInterfaceDriveCallback.stat.INSTANCE, uniffiCallbackInterfaceDriveCallback.listDir.INSTANCE, uniffiCallbackInterfaceDriveCallback.mkdir.INSTANCE, uniffiCallbackInterfaceDriveCallback.createFile.INSTANCE, uniffiCallbackInterfaceDriveCallback.readAt.INSTANCE, uniffiCallbackInterfaceDriveCallback.writeAt.INSTANCE, uniffiCallbackInterfaceDriveCallback.truncate.INSTANCE, uniffiCallbackInterfaceDriveCallback.deletePath.INSTANCE, uniffiCallbackInterfaceDriveCallback.renamePath.INSTANCE, uniffiCallbackInterfaceDriveCallback.closePath.INSTANCE);
  
  private uniffiCallbackInterfaceDriveCallback() {}
  
  public final UniffiVTableCallbackInterfaceDriveCallback.UniffiByValue getVtable$rdp_kotlin() {
    return vtable;
  }
  
  /**
   * Passes whatever vtable the static field holds at the time of the call. A replacement made
   * through setVtable has to happen before this call to be the one passed.
   */
  public final void register$rdp_kotlin(UniffiLib lib) {
    lib.uniffi_rdp_transport_fn_init_callback_vtable_drivecallback(vtable);
  }
  
  /**
   * Replaces the static table for every user of this singleton and affects what later getVtable
   * and register calls see. Reassigning the field does not alter the object handed over by an
   * earlier register call.
   */
  public final void setVtable$rdp_kotlin(UniffiVTableCallbackInterfaceDriveCallback.UniffiByValue vtable) {
    uniffiCallbackInterfaceDriveCallback.vtable = vtable;
  }
  
  /**
   * Native code calls this when it releases a handle; removing the entry drops the handle map's
   * reference to that DriveCallback.
   */
  public static final class uniffiFree implements UniffiCallbackInterfaceFree {
    public static final uniffiFree INSTANCE = new uniffiFree();
    
    private uniffiFree() {}
    
    @Override
    public void callback(long handle) {
      FfiConverterTypeDriveCallback.INSTANCE.getHandleMap$rdp_kotlin().remove(handle);
    }
  }
  
  /**
   * Handles stat for one path. It is the only entry in this class whose result is lowered through
   * an optional converter, FfiConverterOptionalTypeRdpDriveEntry.
   */
  public static final class stat implements UniffiCallbackInterfaceDriveCallbackMethod0 {
    public static final stat INSTANCE = new stat();
    
    private stat() {}
    
    /**
     * Lifts the path buffer to a String before the call. An exception thrown while lifting is
     * caught by callback just like one thrown by stat itself.
     */
    private static final RdpDriveEntry invoke(DriveCallback $this$invoke, RustBuffer.ByValue path) {
      return $this$invoke.stat(FfiConverterString.INSTANCE.lift(path));
    }
    
    /**
     * Writes the lowered result into the native out buffer through setValue. The UnitHolder it
     * returns is ignored by callback.
     */
    private static final UnitHolder complete(RustBuffer out_, RdpDriveEntry rval) {
      out_.setValue$rdp_kotlin(FfiConverterOptionalTypeRdpDriveEntry.INSTANCE.lower(rval));
      return UnitHolder.INSTANCE;
    }
    
    /**
     * The handle lookup runs outside the try, so a failure in the handle map's get is not turned
     * into a status code. Lifting, the call and lowering all sit inside the try, so a failure in
     * any of them is reported through uniffiCallStatus. On success the status is left exactly as
     * it was passed in.
     */
    @Override
    public void callback(long uniffiHandle, RustBuffer.ByValue path, RustBuffer out, UniffiRustCallStatus uniffiCallStatus) {
      DriveCallback obj = FfiConverterTypeDriveCallback.INSTANCE.getHandleMap$rdp_kotlin().get(uniffiHandle);
      try {
        complete(out, invoke(obj, path));
      } catch (Exception e) {
        // Only Exception is caught, so an Error leaves this method. If building the stack trace
        // text fails as well, the message falls back to empty text so the status is still set.
        String errMsg;
        try {
          errMsg = CommonUtils.stackTraceToString(e);
        } catch (Throwable it) {
          errMsg = "";
        } 
        // On this path the failure reaches native code only through code 2 and error_buf; out is
        // not written.
        uniffiCallStatus.code = 2;
        uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(errMsg);
      } 
    }
  }
  
  /**
   * Same shape as stat, but the RdpDriveListResult is lowered with a non-optional converter.
   */
  public static final class listDir implements UniffiCallbackInterfaceDriveCallbackMethod1 {
    public static final listDir INSTANCE = new listDir();
    
    private listDir() {}
    
    private static final RdpDriveListResult invoke(DriveCallback $this$invoke, RustBuffer.ByValue path) {
      return $this$invoke.listDir(FfiConverterString.INSTANCE.lift(path));
    }
    
    private static final UnitHolder complete(RustBuffer out_, RdpDriveListResult rval) {
      out_.setValue$rdp_kotlin(FfiConverterTypeRdpDriveListResult.INSTANCE.lower(rval));
      return UnitHolder.INSTANCE;
    }
    
    @Override
    public void callback(long uniffiHandle, RustBuffer.ByValue path, RustBuffer out, UniffiRustCallStatus uniffiCallStatus) {
      DriveCallback obj = FfiConverterTypeDriveCallback.INSTANCE.getHandleMap$rdp_kotlin().get(uniffiHandle);
      try {
        complete(out, invoke(obj, path));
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
  
  /**
   * Forwards mkdir for the lifted path and lowers an RdpDriveStatus. createFile, truncate,
   * deletePath and renamePath share this result type and the same complete body.
   */
  public static final class mkdir implements UniffiCallbackInterfaceDriveCallbackMethod2 {
    public static final mkdir INSTANCE = new mkdir();
    
    private mkdir() {}
    
    private static final RdpDriveStatus invoke(DriveCallback $this$invoke, RustBuffer.ByValue path) {
      return $this$invoke.mkdir(FfiConverterString.INSTANCE.lift(path));
    }
    
    private static final UnitHolder complete(RustBuffer out_, RdpDriveStatus rval) {
      out_.setValue$rdp_kotlin(FfiConverterTypeRdpDriveStatus.INSTANCE.lower(rval));
      return UnitHolder.INSTANCE;
    }
    
    @Override
    public void callback(long uniffiHandle, RustBuffer.ByValue path, RustBuffer out, UniffiRustCallStatus uniffiCallStatus) {
      DriveCallback obj = FfiConverterTypeDriveCallback.INSTANCE.getHandleMap$rdp_kotlin().get(uniffiHandle);
      try {
        complete(out, invoke(obj, path));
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
  
  public static final class createFile implements UniffiCallbackInterfaceDriveCallbackMethod3 {
    public static final createFile INSTANCE = new createFile();
    
    private createFile() {}
    
    /**
     * The truncate flag comes over as a byte and is lifted by the Boolean converter before the
     * call. The recursive flag in deletePath and the overwrite flag in renamePath are lifted the
     * same way.
     */
    private static final RdpDriveStatus invoke(DriveCallback $this$invoke, RustBuffer.ByValue path, byte truncate) {
      return $this$invoke.createFile((
          FfiConverterString.INSTANCE.lift(path)), 
          (FfiConverterBoolean.INSTANCE.lift(truncate)));
    }
    
    private static final UnitHolder complete(RustBuffer out_, RdpDriveStatus rval) {
      out_.setValue$rdp_kotlin(FfiConverterTypeRdpDriveStatus.INSTANCE.lower(rval));
      return UnitHolder.INSTANCE;
    }
    
    @Override
    public void callback(long uniffiHandle, RustBuffer.ByValue path, byte truncate, RustBuffer out, UniffiRustCallStatus uniffiCallStatus) {
      DriveCallback obj = FfiConverterTypeDriveCallback.INSTANCE.getHandleMap$rdp_kotlin().get(uniffiHandle);
      try {
        complete(out, invoke(obj, path, truncate));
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
  
  public static final class readAt implements UniffiCallbackInterfaceDriveCallbackMethod4 {
    public static final readAt INSTANCE = new readAt();
    
    private readAt() {}
    
    /**
     * The offset arrives in a signed long and the length in a signed int. The ULong and UInt
     * converters lift them before readAt_7pzH9BY receives them. The bits are the same either way,
     * so an offset of 2^63 shows up in this method as Long.MIN_VALUE.
     */
    private static final RdpDriveReadResult invoke(DriveCallback $this$invoke, RustBuffer.ByValue rustBuffer, long offset, int length) {
      return $this$invoke.readAt_7pzH9BY((
          FfiConverterString.INSTANCE.lift(rustBuffer)), 
          (FfiConverterULong.INSTANCE.lift_I7RO_PI(offset)), 
          (FfiConverterUInt.INSTANCE.lift_OGnWXxg(length)));
    }
    
    private static final UnitHolder complete(RustBuffer out_, RdpDriveReadResult rval) {
      out_.setValue$rdp_kotlin(FfiConverterTypeRdpDriveReadResult.INSTANCE.lower(rval));
      return UnitHolder.INSTANCE;
    }
    
    @Override
    public void callback(long uniffiHandle, RustBuffer.ByValue rustBuffer1, long offset, int length, RustBuffer out, UniffiRustCallStatus uniffiCallStatus) {
      DriveCallback obj = FfiConverterTypeDriveCallback.INSTANCE.getHandleMap$rdp_kotlin().get(uniffiHandle);
      try {
        complete(out, invoke(obj, rustBuffer1, offset, length));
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
  
  public static final class writeAt implements UniffiCallbackInterfaceDriveCallbackMethod5 {
    public static final writeAt INSTANCE = new writeAt();
    
    private writeAt() {}
    
    /**
     * The data buffer is lifted to a byte array with FfiConverterByteArray. The path and the
     * unsigned offset are lifted as in readAt.
     */
    private static final RdpDriveWriteResult invoke(DriveCallback $this$invoke, RustBuffer.ByValue path, long offset, RustBuffer.ByValue data) {
      return $this$invoke.writeAt_z13BHRw((
          FfiConverterString.INSTANCE.lift(path)), 
          (FfiConverterULong.INSTANCE.lift_I7RO_PI(offset)), 
          (FfiConverterByteArray.INSTANCE.lift(data)));
    }
    
    private static final UnitHolder complete(RustBuffer out_, RdpDriveWriteResult rval) {
      out_.setValue$rdp_kotlin(FfiConverterTypeRdpDriveWriteResult.INSTANCE.lower(rval));
      return UnitHolder.INSTANCE;
    }
    
    @Override
    public void callback(long uniffiHandle, RustBuffer.ByValue path, long offset, RustBuffer.ByValue data, RustBuffer out, UniffiRustCallStatus uniffiCallStatus) {
      DriveCallback obj = FfiConverterTypeDriveCallback.INSTANCE.getHandleMap$rdp_kotlin().get(uniffiHandle);
      try {
        complete(out, invoke(obj, path, offset, data));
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
  
  public static final class truncate implements UniffiCallbackInterfaceDriveCallbackMethod6 {
    public static final truncate INSTANCE = new truncate();
    
    private truncate() {}
    
    /**
     * size is an unsigned 64-bit value carried in a long and lifted with the same ULong converter
     * as the read and write offsets.
     */
    private static final RdpDriveStatus invoke(DriveCallback $this$invoke, RustBuffer.ByValue path, long size) {
      return $this$invoke.truncate_2TYgG_w((
          FfiConverterString.INSTANCE.lift(path)), 
          (FfiConverterULong.INSTANCE.lift_I7RO_PI(size)));
    }
    
    private static final UnitHolder complete(RustBuffer out_, RdpDriveStatus rval) {
      out_.setValue$rdp_kotlin(FfiConverterTypeRdpDriveStatus.INSTANCE.lower(rval));
      return UnitHolder.INSTANCE;
    }
    
    @Override
    public void callback(long uniffiHandle, RustBuffer.ByValue path, long size, RustBuffer out, UniffiRustCallStatus uniffiCallStatus) {
      DriveCallback obj = FfiConverterTypeDriveCallback.INSTANCE.getHandleMap$rdp_kotlin().get(uniffiHandle);
      try {
        complete(out, invoke(obj, path, size));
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
  
  public static final class deletePath implements UniffiCallbackInterfaceDriveCallbackMethod7 {
    public static final deletePath INSTANCE = new deletePath();
    
    private deletePath() {}
    
    private static final RdpDriveStatus invoke(DriveCallback $this$invoke, RustBuffer.ByValue path, byte recursive) {
      return $this$invoke.deletePath((
          FfiConverterString.INSTANCE.lift(path)), 
          (FfiConverterBoolean.INSTANCE.lift(recursive)));
    }
    
    private static final UnitHolder complete(RustBuffer out_, RdpDriveStatus rval) {
      out_.setValue$rdp_kotlin(FfiConverterTypeRdpDriveStatus.INSTANCE.lower(rval));
      return UnitHolder.INSTANCE;
    }
    
    @Override
    public void callback(long uniffiHandle, RustBuffer.ByValue path, byte recursive, RustBuffer out, UniffiRustCallStatus uniffiCallStatus) {
      DriveCallback obj = FfiConverterTypeDriveCallback.INSTANCE.getHandleMap$rdp_kotlin().get(uniffiHandle);
      try {
        complete(out, invoke(obj, path, recursive));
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
  
  public static final class renamePath implements UniffiCallbackInterfaceDriveCallbackMethod8 {
    public static final renamePath INSTANCE = new renamePath();
    
    private renamePath() {}
    
    /**
     * The source path and the destination path are both lifted as strings, in that order, before
     * the overwrite flag.
     */
    private static final RdpDriveStatus invoke(DriveCallback $this$invoke, RustBuffer.ByValue path, RustBuffer.ByValue destPath, byte overwrite) {
      return $this$invoke.renamePath((
          FfiConverterString.INSTANCE.lift(path)), 
          (FfiConverterString.INSTANCE.lift(destPath)), 
          (FfiConverterBoolean.INSTANCE.lift(overwrite)));
    }
    
    private static final UnitHolder complete(RustBuffer out_, RdpDriveStatus rval) {
      out_.setValue$rdp_kotlin(FfiConverterTypeRdpDriveStatus.INSTANCE.lower(rval));
      return UnitHolder.INSTANCE;
    }
    
    @Override
    public void callback(long uniffiHandle, RustBuffer.ByValue path, RustBuffer.ByValue destPath, byte overwrite, RustBuffer out, UniffiRustCallStatus uniffiCallStatus) {
      DriveCallback obj = FfiConverterTypeDriveCallback.INSTANCE.getHandleMap$rdp_kotlin().get(uniffiHandle);
      try {
        complete(out, invoke(obj, path, destPath, overwrite));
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
  
  /**
   * The only entry here with no result value. invoke returns UnitHolder after calling closePath,
   * and complete ignores it. Success therefore writes nothing back, and only a failure touches
   * uniffiCallStatus.
   */
  public static final class closePath implements UniffiCallbackInterfaceDriveCallbackMethod9 {
    public static final closePath INSTANCE = new closePath();
    
    private closePath() {}
    
    private static final UnitHolder invoke(DriveCallback $this$invoke, RustBuffer.ByValue path) {
      $this$invoke.closePath(FfiConverterString.INSTANCE.lift(path));
      return UnitHolder.INSTANCE;
    }
    
    private static final UnitHolder complete(UnitHolder it) {
      return UnitHolder.INSTANCE;
    }
    
    @Override
    public void callback(long uniffiHandle, RustBuffer.ByValue path, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
      DriveCallback obj = FfiConverterTypeDriveCallback.INSTANCE.getHandleMap$rdp_kotlin().get(uniffiHandle);
      try {
        complete(invoke(obj, path));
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
      // Asks the handle map to clone the handle and returns the resulting value to native code.
      // Unlike the operation entries this method has no catch, so any exception from clone,
      // including the declared InternalException, leaves the callback.
      return FfiConverterTypeDriveCallback.INSTANCE.getHandleMap$rdp_kotlin().clone(handle);
    }
  }
}

/*
 * Converts cursor callbacks to and from pointers. Lowering stores the Java callback in a static
 * handle map and wraps the handle as a Pointer. Lifting wraps the incoming pointer in a new
 * CursorCallbackImpl. The two directions are therefore not inverses: a lifted value forwards to
 * the native object instead of looking up the map.
 */
package sh.haven.spice;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;

public final class FfiConverterTypeCursorCallback implements FfiConverter<CursorCallback, Pointer> {
  /**
   * Static, so it is shared by every use of this converter across the process.
   */
  private static final UniffiHandleMap<CursorCallback> handleMap = new UniffiHandleMap();

  private FfiConverterTypeCursorCallback() {}

  public final UniffiHandleMap<CursorCallback> getHandleMap$spice_kotlin() {
    return handleMap;
  }

  @Override
  public CursorCallback lift(Pointer value) {
    return new CursorCallbackImpl(value);
  }

  @Override
  public CursorCallback liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public CursorCallback read(ByteBuffer buf) {
    // Reads 8 bytes as the pointer's address, and each read creates a new wrapper.
    return lift(new Pointer(buf.getLong()));
  }

  @Override
  public Pointer lower(CursorCallback value) {
    return new Pointer(handleMap.insert(value));
  }

  @Override
  public long allocationSize_I7RO_PI(CursorCallback value) {
    return 8L;
  }

  @Override
  public void write(CursorCallback value, ByteBuffer buf) {
    // Writes the handle stored by lower as an 8-byte address.
    buf.putLong(Pointer.nativeValue(lower(value)));
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(CursorCallback value) {
    return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  public static final FfiConverterTypeCursorCallback INSTANCE = new FfiConverterTypeCursorCallback();
}

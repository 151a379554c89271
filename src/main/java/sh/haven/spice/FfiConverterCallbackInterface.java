/*
 * Passes callback objects across the native boundary as long handles. Lowering stores the object
 * in the handle map and returns its handle. Lifting looks the handle up again, and drop removes
 * it. The map is per converter instance, so handles are only meaningful to the converter that
 * issued them.
 */
package sh.haven.spice;

import java.nio.ByteBuffer;

public abstract class FfiConverterCallbackInterface<CallbackInterface extends Object> implements FfiConverter<CallbackInterface, java.lang.Long> {
  private final UniffiHandleMap<CallbackInterface> handleMap = new UniffiHandleMap();

  public final void drop$spice_kotlin(long handle) throws InternalException {
    this.handleMap.remove(handle);
  }

  public final UniffiHandleMap<CallbackInterface> getHandleMap$spice_kotlin() {
    return handleMap;
  }

  @Override
  public CallbackInterface lift(Long value) {
    return lift(value.longValue());
  }

  public CallbackInterface lift(long handle) {
    return handleMap.get(handle);
  }

  @Override
  public CallbackInterface liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public CallbackInterface read(ByteBuffer buf) {
    return lift(buf.getLong());
  }

  /**
   * Calls insert on every lowering, so lowering the same object twice goes through the map twice.
   */
  @Override
  public Long lower(CallbackInterface value) {
    return handleMap.insert(value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(CallbackInterface value) {
    return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public long allocationSize_I7RO_PI(CallbackInterface value) {
    // A handle always takes 8 bytes, written as a long.
    return 8L;
  }

  @Override
  public void write(CallbackInterface value, ByteBuffer buf) {
    buf.putLong(lower(value));
  }
}

/*
 * Converts CameraCallback values to and from long handles for the Rust side. A CameraCallbackImpl
 * already wraps a Rust object, so lower clones its handle. Any other implementation is inserted
 * into the static handleMap and is recovered from there when the odd handle comes back through
 * lift. read and write carry the handle as eight bytes.
 */
package sh.haven.rdp;

import java.nio.ByteBuffer;

public final class FfiConverterTypeCameraCallback implements FfiConverter<CameraCallback, Long> {
  public static final FfiConverterTypeCameraCallback INSTANCE = new FfiConverterTypeCameraCallback();

  private FfiConverterTypeCameraCallback () {
  }

  // Keeps the objects lowered to Rust alive, keyed by handle.
  private static final UniffiHandleMap<CameraCallback> handleMap = new UniffiHandleMap<>();

  public final UniffiHandleMap<CameraCallback> getHandleMap$rdp_kotlin() {
    return handleMap;
  }

  // Even handles wrap a Rust-side object; odd ones were issued by the local handle map.
  public CameraCallback lift(long value) {
    // A handle of 6 becomes a new CameraCallbackImpl. A handle of 7 is looked up with remove
    // rather than a read-only lookup.
    if (value % 2 == 0) {
      return new CameraCallbackImpl(UniffiWithHandle.INSTANCE, value);
    } else {
      return handleMap.remove(value);
    }
  }

  @Override
  public CameraCallback lift(Long value) {
    // A null Long cannot reach the parity test, because unboxing it throws NullPointerException.
    return lift(value.longValue());
  }

  @Override
  public CameraCallback liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
  }

  @Override
  public Long lower(CameraCallback value) {
    if (value instanceof CameraCallbackImpl) {
      return ((CameraCallbackImpl) value).uniffiCloneHandle();
    } else {
      return handleMap.insert(value);
    }
  }

  @Override
  public long allocationSize_I7RO_PI(CameraCallback value) {
    // This size is constant because only the long handle is written, never the callback's state.
    return 8L;
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(CameraCallback value) {
    return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public CameraCallback read(ByteBuffer buf) {
    return lift(buf.getLong());
  }

  @Override
  public void write(CameraCallback value, ByteBuffer buf) {
    buf.putLong(lower(value));
  }
}

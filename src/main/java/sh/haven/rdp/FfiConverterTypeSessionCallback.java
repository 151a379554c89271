package sh.haven.rdp;

import java.nio.ByteBuffer;

/**
 * Converts a SessionCallback to and from the 64-bit handle that crosses the Rust boundary.
 */
public final class FfiConverterTypeSessionCallback implements FfiConverter<SessionCallback, Long> {
  public static final FfiConverterTypeSessionCallback INSTANCE = new FfiConverterTypeSessionCallback();

  private FfiConverterTypeSessionCallback () {
  }

  // Keeps the objects lowered to Rust alive, keyed by handle.
  private static final UniffiHandleMap<SessionCallback> handleMap = new UniffiHandleMap<>();

  public final UniffiHandleMap<SessionCallback> getHandleMap$rdp_kotlin() {
    return handleMap;
  }

  // Even handles wrap a Rust-side object; odd ones were issued by the local handle map.
  public SessionCallback lift(long value) {
    if (value % 2 == 0) {
      return new SessionCallbackImpl(UniffiWithHandle.INSTANCE, value);
    } else {
      // Lifting an odd handle also removes it from the map, so the map stops holding that object
      // afterwards.
      return handleMap.remove(value);
    }
  }

  @Override
  public SessionCallback lift(Long value) {
    return lift(value.longValue());
  }

  @Override
  public SessionCallback liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
  }

  @Override
  public Long lower(SessionCallback value) {
    // Rust-backed callbacks pass a cloned Rust handle. Any other object gets a new map entry on
    // every call.
    if (value instanceof SessionCallbackImpl) {
      return ((SessionCallbackImpl) value).uniffiCloneHandle();
    } else {
      return handleMap.insert(value);
    }
  }

  @Override
  public long allocationSize_I7RO_PI(SessionCallback value) {
    return 8L;
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(SessionCallback value) {
    return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public SessionCallback read(ByteBuffer buf) {
    return lift(buf.getLong());
  }

  @Override
  public void write(SessionCallback value, ByteBuffer buf) {
    buf.putLong(lower(value));
  }
}

/*
 * Moves FrameCallback objects across the Rust boundary as long handles. lower clones the handle of
 * a FrameCallbackImpl and registers any other implementation in the static handleMap. lift tells
 * the two apart by parity, either creating a wrapper or taking the object from the map. The buffer
 * methods write or read that handle as one long.
 */
package sh.haven.rdp;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFrameCallback implements FfiConverter<FrameCallback, Long> {
  /**
   * There is one converter for all callers, and it shares one static handleMap, so handles from
   * any lowering can be lifted through INSTANCE.
   */
  public static final FfiConverterTypeFrameCallback INSTANCE = new FfiConverterTypeFrameCallback();

  private FfiConverterTypeFrameCallback () {
  }

  // Keeps the objects lowered to Rust alive, keyed by handle.
  private static final UniffiHandleMap<FrameCallback> handleMap = new UniffiHandleMap<>();

  public final UniffiHandleMap<FrameCallback> getHandleMap$rdp_kotlin() {
    return handleMap;
  }

  // Even handles wrap a Rust-side object; odd ones were issued by the local handle map.
  public FrameCallback lift(long value) {
    // A negative even handle gives 0 here and is wrapped, while any odd handle, positive or
    // negative, goes to the map.
    if (value % 2 == 0) {
      return new FrameCallbackImpl(UniffiWithHandle.INSTANCE, value);
    } else {
      return handleMap.remove(value);
    }
  }

  @Override
  public FrameCallback lift(Long value) {
    // Calling this with a null Long throws NullPointerException during unboxing.
    return lift(value.longValue());
  }

  @Override
  public FrameCallback liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
  }

  @Override
  public Long lower(FrameCallback value) {
    if (value instanceof FrameCallbackImpl) {
      return ((FrameCallbackImpl) value).uniffiCloneHandle();
    } else {
      return handleMap.insert(value);
    }
  }

  @Override
  public long allocationSize_I7RO_PI(FrameCallback value) {
    return 8L;
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(FrameCallback value) {
    return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public FrameCallback read(ByteBuffer buf) {
    return lift(buf.getLong());
  }

  @Override
  public void write(FrameCallback value, ByteBuffer buf) {
    // The same handle that lower returns is written, so an odd value written here refers to an
    // entry in handleMap.
    buf.putLong(lower(value));
  }
}

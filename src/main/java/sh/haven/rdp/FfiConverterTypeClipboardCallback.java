/*
 * Lets ClipboardCallback objects cross into Rust as long handles and come back as objects. lower
 * sends an Rust-backed ClipboardCallbackImpl as a clone of its handle and puts any other
 * implementation into the static handleMap. lift reverses this: an even handle is wrapped in a new
 * ClipboardCallbackImpl, and an odd one is pulled from the map. The ByteBuffer methods read and
 * write that handle as one long.
 */
package sh.haven.rdp;

import java.nio.ByteBuffer;

public final class FfiConverterTypeClipboardCallback implements FfiConverter<ClipboardCallback, Long> {
  public static final FfiConverterTypeClipboardCallback INSTANCE = new FfiConverterTypeClipboardCallback();

  private FfiConverterTypeClipboardCallback () {
  }

  // Keeps the objects lowered to Rust alive, keyed by handle.
  private static final UniffiHandleMap<ClipboardCallback> handleMap = new UniffiHandleMap<>();

  /**
   * Returns the same static map that lift and lower use, so any entry seen through it was inserted
   * by lower.
   */
  public final UniffiHandleMap<ClipboardCallback> getHandleMap$rdp_kotlin() {
    return handleMap;
  }

  // Even handles wrap a Rust-side object; odd ones were issued by the local handle map.
  public ClipboardCallback lift(long value) {
    // The sign of % matters here: -1 % 2 is -1, not 1, but it is still nonzero, so the handle is
    // treated as odd.
    if (value % 2 == 0) {
      return new ClipboardCallbackImpl(UniffiWithHandle.INSTANCE, value);
    } else {
      return handleMap.remove(value);
    }
  }

  @Override
  public ClipboardCallback lift(Long value) {
    return lift(value.longValue());
  }

  @Override
  public ClipboardCallback liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
  }

  @Override
  public Long lower(ClipboardCallback value) {
    if (value instanceof ClipboardCallbackImpl) {
      return ((ClipboardCallbackImpl) value).uniffiCloneHandle();
    } else {
      // The returned handle is the only key for this object in the map, and lift later looks it up
      // with that key.
      return handleMap.insert(value);
    }
  }

  @Override
  public long allocationSize_I7RO_PI(ClipboardCallback value) {
    return 8L;
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(ClipboardCallback value) {
    return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public ClipboardCallback read(ByteBuffer buf) {
    // The long is lifted as soon as it is read, so buf's position advances by exactly eight bytes.
    return lift(buf.getLong());
  }

  @Override
  public void write(ClipboardCallback value, ByteBuffer buf) {
    buf.putLong(lower(value));
  }
}

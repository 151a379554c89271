/*
 * Converts MicrophoneCallback objects to and from long handles for calls across the Rust boundary.
 * lower passes a MicrophoneCallbackImpl as a clone of its Rust handle and stores any other
 * implementation in the static handleMap. lift chooses by parity between wrapping the handle and
 * taking the object back from the map. read and write move the handle through a ByteBuffer as a
 * single long.
 */
package sh.haven.rdp;

import java.nio.ByteBuffer;

public final class FfiConverterTypeMicrophoneCallback implements FfiConverter<MicrophoneCallback, Long> {
  /**
   * With the constructor private, INSTANCE is the only converter, and handleMap is static and
   * shared across all calls.
   */
  public static final FfiConverterTypeMicrophoneCallback INSTANCE = new FfiConverterTypeMicrophoneCallback();

  private FfiConverterTypeMicrophoneCallback () {
  }

  // Keeps the objects lowered to Rust alive, keyed by handle.
  private static final UniffiHandleMap<MicrophoneCallback> handleMap = new UniffiHandleMap<>();

  public final UniffiHandleMap<MicrophoneCallback> getHandleMap$rdp_kotlin() {
    return handleMap;
  }

  // Even handles wrap a Rust-side object; odd ones were issued by the local handle map.
  public MicrophoneCallback lift(long value) {
    // For example, 10 is wrapped in a new MicrophoneCallbackImpl. 11, or -11 since its remainder
    // is -1, goes through handleMap.remove.
    if (value % 2 == 0) {
      return new MicrophoneCallbackImpl(UniffiWithHandle.INSTANCE, value);
    } else {
      return handleMap.remove(value);
    }
  }

  @Override
  public MicrophoneCallback lift(Long value) {
    return lift(value.longValue());
  }

  @Override
  public MicrophoneCallback liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
  }

  @Override
  public Long lower(MicrophoneCallback value) {
    if (value instanceof MicrophoneCallbackImpl) {
      // An Impl is never inserted into handleMap, so its handle stays on the parity branch that
      // creates a wrapper.
      return ((MicrophoneCallbackImpl) value).uniffiCloneHandle();
    } else {
      return handleMap.insert(value);
    }
  }

  @Override
  public long allocationSize_I7RO_PI(MicrophoneCallback value) {
    return 8L;
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(MicrophoneCallback value) {
    return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public MicrophoneCallback read(ByteBuffer buf) {
    return lift(buf.getLong());
  }

  @Override
  public void write(MicrophoneCallback value, ByteBuffer buf) {
    // Writing calls lower, so writing a non-Impl callback inserts it into handleMap as a side
    // effect of writing it to the buffer.
    buf.putLong(lower(value));
  }
}

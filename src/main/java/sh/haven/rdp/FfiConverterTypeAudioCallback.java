/*
 * Converts AudioCallback objects to and from the 64-bit handles that cross the Rust boundary.
 * lower either takes a cloned handle from an AudioCallbackImpl or registers any other
 * implementation in the static handleMap, and lift undoes this by checking the handle's parity.
 * read and write carry that same handle as a single long in a ByteBuffer.
 */
package sh.haven.rdp;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAudioCallback implements FfiConverter<AudioCallback, Long> {
  public static final FfiConverterTypeAudioCallback INSTANCE = new FfiConverterTypeAudioCallback();

  private FfiConverterTypeAudioCallback () {
  }

  // Keeps the objects lowered to Rust alive, keyed by handle.
  private static final UniffiHandleMap<AudioCallback> handleMap = new UniffiHandleMap<>();

  public final UniffiHandleMap<AudioCallback> getHandleMap$rdp_kotlin() {
    return handleMap;
  }

  // Even handles wrap a Rust-side object; odd ones were issued by the local handle map.
  public AudioCallback lift(long value) {
    // Java's % keeps the sign, so -3 % 2 is -1 and a negative odd handle also takes the handleMap
    // branch. For example, 4 yields a new wrapper and 5 is taken from the map.
    if (value % 2 == 0) {
      return new AudioCallbackImpl(UniffiWithHandle.INSTANCE, value);
    } else {
      return handleMap.remove(value);
    }
  }

  @Override
  public AudioCallback lift(Long value) {
    // Unboxing a null Long here throws NullPointerException before any parity check is made.
    return lift(value.longValue());
  }

  @Override
  public AudioCallback liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
  }

  @Override
  public Long lower(AudioCallback value) {
    if (value instanceof AudioCallbackImpl) {
      return ((AudioCallbackImpl) value).uniffiCloneHandle();
    } else {
      return handleMap.insert(value);
    }
  }

  @Override
  public long allocationSize_I7RO_PI(AudioCallback value) {
    // Eight bytes matches the single putLong in write and the single getLong in read.
    return 8L;
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(AudioCallback value) {
    return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public AudioCallback read(ByteBuffer buf) {
    // Reading moves buf forward by eight bytes, and an odd handle read this way goes through
    // handleMap.remove like any other lift.
    return lift(buf.getLong());
  }

  @Override
  public void write(AudioCallback value, ByteBuffer buf) {
    buf.putLong(lower(value));
  }
}

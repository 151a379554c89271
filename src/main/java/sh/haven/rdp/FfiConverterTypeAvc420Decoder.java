/*
 * Maps Avc420Decoder objects onto the long handles passed to and from Rust. An Avc420DecoderImpl
 * is lowered by cloning its handle, and any other implementation is stored in the shared static
 * handleMap. Lifting picks between the two by parity. The buffer methods wrap this same handle as
 * one eight-byte long.
 */
package sh.haven.rdp;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAvc420Decoder implements FfiConverter<Avc420Decoder, Long> {
  /**
   * The private constructor leaves INSTANCE as the only instance, and because handleMap is static
   * every caller shares one map.
   */
  public static final FfiConverterTypeAvc420Decoder INSTANCE = new FfiConverterTypeAvc420Decoder();

  private FfiConverterTypeAvc420Decoder () {
  }

  // Keeps the objects lowered to Rust alive, keyed by handle.
  private static final UniffiHandleMap<Avc420Decoder> handleMap = new UniffiHandleMap<>();

  public final UniffiHandleMap<Avc420Decoder> getHandleMap$rdp_kotlin() {
    return handleMap;
  }

  // Even handles wrap a Rust-side object; odd ones were issued by the local handle map.
  public Avc420Decoder lift(long value) {
    // Parity is tested with %, so a negative even handle such as -2 still counts as even and gets
    // a new wrapper.
    if (value % 2 == 0) {
      return new Avc420DecoderImpl(UniffiWithHandle.INSTANCE, value);
    } else {
      return handleMap.remove(value);
    }
  }

  @Override
  public Avc420Decoder lift(Long value) {
    return lift(value.longValue());
  }

  @Override
  public Avc420Decoder liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
  }

  @Override
  public Long lower(Avc420Decoder value) {
    if (value instanceof Avc420DecoderImpl) {
      // Every lowering of a wrapper calls uniffiCloneHandle again, so lowering the same object
      // twice yields two separate calls.
      return ((Avc420DecoderImpl) value).uniffiCloneHandle();
    } else {
      return handleMap.insert(value);
    }
  }

  @Override
  public long allocationSize_I7RO_PI(Avc420Decoder value) {
    return 8L;
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(Avc420Decoder value) {
    return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public Avc420Decoder read(ByteBuffer buf) {
    // The handle is lifted as soon as it is read, so an odd handle read from a buffer is resolved
    // through handleMap.remove.
    return lift(buf.getLong());
  }

  @Override
  public void write(Avc420Decoder value, ByteBuffer buf) {
    buf.putLong(lower(value));
  }
}

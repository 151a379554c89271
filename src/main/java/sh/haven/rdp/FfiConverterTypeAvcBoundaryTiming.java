/*
 * Serializes AvcBoundaryTiming records field by field into a ByteBuffer and back, as one unsigned
 * int followed by four unsigned longs. allocationSize_I7RO_PI adds up the size that each field's
 * converter reports. write emits the fields in a fixed order, and read consumes them in that same
 * order to rebuild the record. The RustBuffer-level methods pass this converter to the shared
 * default implementations.
 */
package sh.haven.rdp;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAvcBoundaryTiming implements FfiConverterRustBuffer<AvcBoundaryTiming> {
  public static final FfiConverterTypeAvcBoundaryTiming INSTANCE = new FfiConverterTypeAvcBoundaryTiming();

  private FfiConverterTypeAvcBoundaryTiming () {
  }

  @Override
  public long allocationSize_I7RO_PI(AvcBoundaryTiming value) {
    long sizeForField0 = FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getIterations_pVg5ArA());
    long sizeForField1 = FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getCallUs_s_VKNKU());
    long sizeForField2 = FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getHostUs_s_VKNKU());
    long sizeForField3 = FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getMemcpyUs_s_VKNKU());
    long sizeForField4 = FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getPayloadBytes_s_VKNKU());
    // The total is only the sum of the five field sizes, with no header added here, so it must be
    // updated whenever write gains a field.
    return sizeForField0 + sizeForField1 + sizeForField2 + sizeForField3 + sizeForField4;
  }

  @Override
  public AvcBoundaryTiming liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
  }

  /**
   * Fields are read in constructor order: iterations, then callUs, hostUs, memcpyUs and
   * payloadBytes. Four of them share one converter, so swapping two reads would mix up values
   * without any type error.
   */
  @Override
  public AvcBoundaryTiming read(ByteBuffer buf) {
    // The trailing null is the marker argument of Kotlin's constructor for unsigned fields.
    return new AvcBoundaryTiming(
      FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
      FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
      FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
      FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
      FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
      null
    );
  }

  @Override
  public void write(AvcBoundaryTiming value, ByteBuffer buf) {
    // The write order must match the read order exactly, or a round trip shifts every field that
    // follows.
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getIterations_pVg5ArA(), buf);
    FfiConverterULong.INSTANCE.write_4PLdz1A(value.getCallUs_s_VKNKU(), buf);
    FfiConverterULong.INSTANCE.write_4PLdz1A(value.getHostUs_s_VKNKU(), buf);
    FfiConverterULong.INSTANCE.write_4PLdz1A(value.getMemcpyUs_s_VKNKU(), buf);
    FfiConverterULong.INSTANCE.write_4PLdz1A(value.getPayloadBytes_s_VKNKU(), buf);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(AvcBoundaryTiming value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  /**
   * Unlike the callback converters, which pass a bare long handle, this type crosses the boundary
   * as a RustBuffer holding the serialized fields.
   */
  @Override
  public AvcBoundaryTiming lift(RustBuffer.ByValue rbuf) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
  }

  @Override
  public RustBuffer.ByValue lower(AvcBoundaryTiming value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }
}

/*
 * Passes ints across the native boundary unchanged. Lift and lower are identity functions, and the
 * buffer form is the 4-byte int itself. The boxed overrides unbox and delegate to the primitive
 * overloads, so a null Integer fails when it is unboxed.
 */
package sh.haven.spice;

import java.nio.ByteBuffer;

public final class FfiConverterInt implements FfiConverter<java.lang.Integer, java.lang.Integer> {
  private FfiConverterInt() {}

  @Override
  public Integer lift(Integer value) {
    return value;
  }

  public Integer lift(int value) {
    return value;
  }

  @Override
  public Integer liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public Integer read(ByteBuffer buf) {
    return buf.getInt();
  }

  @Override
  public Integer lower(Integer value) {
    return value;
  }

  public Integer lower(int value) {
    return value;
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(Integer value) {
    return lowerIntoRustBuffer(value.intValue());
  }

  public RustBuffer.ByValue lowerIntoRustBuffer(int value) {
    return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public long allocationSize_I7RO_PI(Integer value) {
    return allocationSize_I7RO_PI(value.intValue());
  }

  /**
   * The size is fixed at four bytes, matching putInt and getInt.
   */
  public long allocationSize_I7RO_PI(int value) {
    return 4L;
  }

  @Override
  public void write(Integer value, ByteBuffer buf) {
    write(value.intValue(), buf);
  }

  public void write(int value, ByteBuffer buf) {
    buf.putInt(value);
  }

  public static final FfiConverterInt INSTANCE = new FfiConverterInt();
}

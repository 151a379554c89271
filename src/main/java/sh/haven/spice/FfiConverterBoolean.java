/*
 * Converts booleans to and from a single byte for the native boundary. Primitive overloads do the
 * work, and the boxed overrides unbox and delegate to them. A buffer write is the one lowered
 * byte, and a buffer read lifts the next byte.
 */
package sh.haven.spice;

import java.nio.ByteBuffer;

public final class FfiConverterBoolean implements FfiConverter<java.lang.Boolean, java.lang.Byte> {
  private FfiConverterBoolean() {}

  /**
   * Every nonzero byte lifts to true, so the values 1 and 255 both give true.
   */
  @Override
  public Boolean lift(Byte value) {
    return value != 0;
  }

  public Boolean lift(byte value) {
    return value != 0;
  }

  @Override
  public Boolean liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public Boolean read(ByteBuffer buf) {
    return lift(buf.get());
  }

  /**
   * Lowering always produces exactly 1 or 0. A null Boolean fails when it is unboxed.
   */
  @Override
  public Byte lower(Boolean value) {
    return value ? (byte) 1 : (byte) 0;
  }

  public Byte lower(boolean value) {
    return value ? (byte) 1 : (byte) 0;
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(Boolean value) {
    return lowerIntoRustBuffer(value.booleanValue());
  }

  public RustBuffer.ByValue lowerIntoRustBuffer(boolean value) {
    return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public long allocationSize_I7RO_PI(Boolean value) {
    return allocationSize_I7RO_PI(value.booleanValue());
  }

  /**
   * The size is fixed at one byte, whatever the value.
   */
  public long allocationSize_I7RO_PI(boolean value) {
    return 1L;
  }

  @Override
  public void write(Boolean value, ByteBuffer buf) {
    write(value.booleanValue(), buf);
  }

  public void write(boolean value, ByteBuffer buf) {
    buf.put(lower(value));
  }

  public static final FfiConverterBoolean INSTANCE = new FfiConverterBoolean();
}

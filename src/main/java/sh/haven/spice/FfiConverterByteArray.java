/*
 * Serialises byte arrays as a 4-byte length followed by the raw bytes. The RustBuffer entry points
 * delegate to the shared default implementations, which build on read, write and allocationSize.
 */
package sh.haven.spice;

import java.nio.ByteBuffer;

public final class FfiConverterByteArray implements FfiConverterRustBuffer<byte[]> {
  private FfiConverterByteArray() {}

  @Override
  public byte[] read(ByteBuffer buf) {
    // A negative length throws NegativeArraySizeException. A length beyond the remaining bytes
    // throws BufferUnderflowException in buf.get.
    byte[] byteArr = new byte[buf.getInt()];
    buf.get(byteArr);
    return byteArr;
  }

  @Override
  public long allocationSize_I7RO_PI(byte[] value) {
    // Adds the 4-byte length prefix to the payload, so the array {7, 8, 9} needs 7 bytes.
    return 4L + value.length;
  }

  @Override
  public void write(byte[] value, ByteBuffer buf) {
    buf.putInt(value.length);
    buf.put(value);
  }

  @Override
  public byte[] liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(byte[] value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public byte[] lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(byte[] value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  public static final FfiConverterByteArray INSTANCE = new FfiConverterByteArray();
}

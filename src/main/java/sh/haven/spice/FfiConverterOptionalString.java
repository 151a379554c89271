/*
 * Serialises nullable strings as a presence byte followed, when present, by the string converter's
 * encoding. It reads with the same layout it writes, and the RustBuffer entry points use the
 * shared defaults.
 */
package sh.haven.spice;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalString implements FfiConverterRustBuffer<java.lang.String> {
  private FfiConverterOptionalString() {}

  @Override
  public String read(ByteBuffer buf) {
    // Only 0 means absent, so any other tag byte reads as a present string.
    if (buf.get() == (byte)0) {
      return null;
    }
    return FfiConverterString.INSTANCE.read(buf);
  }

  @Override
  public long allocationSize_I7RO_PI(String value) {
    if (value == null) {
      return 1L;
    } else {
      // Adds the one tag byte to the string's bound. For "ab", this gives 1 + 4 + 6 = 11.
      return 1L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value);
    }
  }

  @Override
  public void write(String value, ByteBuffer buf) {
    if (value == null) {
      buf.put((byte)0);
    } else {
      buf.put((byte)1);
      FfiConverterString.INSTANCE.write(value, buf);
    }
  }

  @Override
  public String liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(String value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public String lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(String value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }

  public static final FfiConverterOptionalString INSTANCE = new FfiConverterOptionalString();
}

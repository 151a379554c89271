/*
 * Converts strings to UTF-8 for the native boundary in two forms. The first is a RustBuffer
 * holding only the bytes (lift/lower). The second is a length-prefixed form inside a larger buffer
 * (read/write). Both encoding paths go through toUtf8, and both decoding paths build the string
 * with UTF-8.
 */
package sh.haven.spice;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import unnamed.Charsets;

public final class FfiConverterString implements FfiConverter<java.lang.String, RustBuffer.ByValue> {
  private FfiConverterString() {}

  /**
   * Copies len bytes out before decoding. The buffer is freed in finally, so it is released even
   * if copying or decoding throws.
   */
  @Override
  public String lift(RustBuffer.ByValue value) {
      String result;
      try {
         byte[] byteArr = new byte[(int)value.len];
         value.asByteBuffer().get(byteArr);
         result = new String(byteArr, Charsets.UTF_8);
      } finally {
         RustBuffer.Companion.free$spice_kotlin(value);
      }
      return result;
   }

  @Override
  public String liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
  }

  @Override
  public String read(ByteBuffer buf) {
    byte[] byteArr = new byte[buf.getInt()];
    buf.get(byteArr);
    return new String(byteArr, Charsets.UTF_8);
  }

  /**
   * Allocates a RustBuffer exactly the size of the encoded bytes and fills it with no length
   * prefix, unlike write.
   */
  @Override
  public RustBuffer.ByValue lower(String value) {
    ByteBuffer bytes = this.toUtf8(value);
    RustBuffer.ByValue rbuf = RustBuffer.Companion.alloc_VKZWuLQ$spice_kotlin(bytes.limit());
    ByteBuffer buffer = rbuf.asByteBuffer();
    buffer.getClass();
    buffer.put(bytes);
    return rbuf;
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(String value) {
    return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public long allocationSize_I7RO_PI(String value) {
    // Gives an upper bound rather than the exact size, because one UTF-16 char never needs more
    // than 3 UTF-8 bytes. For "hé", the bound is 4 + 6 = 10, while write uses 4 + 3 = 7.
    return 4L + ((long)value.length() * 3);
  }

  /**
   * With REPORT, malformed input makes encode throw a checked CharacterCodingException. rethrow
   * passes it on unchanged even though toUtf8 declares no checked exceptions. The returned
   * buffer's limit is the encoded byte count.
   */
  public final ByteBuffer toUtf8(String value) {
      try {
          CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
          encoder.onMalformedInput(CodingErrorAction.REPORT);
          return encoder.encode(CharBuffer.wrap(value));
      } catch (Throwable e) {
          throw rethrow(e);
      }
   }

  @Override
  public void write(String value, ByteBuffer buf) {
    ByteBuffer bytes = this.toUtf8(value);
    buf.putInt(bytes.limit());
    buf.put(bytes);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final FfiConverterString INSTANCE = new FfiConverterString();
}

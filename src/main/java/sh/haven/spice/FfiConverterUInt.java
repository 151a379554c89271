/*
 * Converts unsigned 32-bit values, held in UnsignedInt, to and from plain ints for the native
 * side; the interface is implemented raw, so each override casts its Object argument. Each
 * override unwraps or wraps the UnsignedInt and calls a typed int method that does the work. The
 * int bits pass through unchanged, with no range check or sign conversion, and take 4 bytes in a
 * buffer.
 */
package sh.haven.spice;

import java.nio.ByteBuffer;

import unnamed.UnsignedInt;

public final class FfiConverterUInt implements FfiConverter {
   public static final FfiConverterUInt INSTANCE = new FfiConverterUInt();

   private FfiConverterUInt() {
   }

   @Override
   public Object lift(Object value) {
      // lift accepts any Number and keeps only intValue(), so a wider value loses its high bits.
      return new UnsignedInt(this.lift_OGnWXxg(((Number) value).intValue()));
   }

   public int lift_OGnWXxg(int value) {
      return value;
   }

   @Override
   public Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return new UnsignedInt(this.liftFromRustBuffer_OGnWXxg(rbuf));
   }

   public int liftFromRustBuffer_OGnWXxg(RustBuffer.ByValue rbuf) {
      // The result of the default implementation is cast to UnsignedInt, and its int value is
      // unwrapped.
      return ((UnsignedInt) FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)).value;
   }

   @Override
   public Object lower(Object value) {
      return this.lower_WZ4Q5Ns(((UnsignedInt) value).value);
   }

   public Integer lower_WZ4Q5Ns(int value) {
      return value;
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
      return this.lowerIntoRustBuffer_WZ4Q5Ns(((UnsignedInt) value).value);
   }

   public RustBuffer.ByValue lowerIntoRustBuffer_WZ4Q5Ns(int value) {
      return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new UnsignedInt(value));
   }

   @Override
   public Object read(ByteBuffer buf) {
      return new UnsignedInt(this.read_OGnWXxg(buf));
   }

   public int read_OGnWXxg(ByteBuffer buf) {
      return this.lift_OGnWXxg(buf.getInt());
   }

   @Override
   public void write(Object value, ByteBuffer buf) {
      this.write_qim9Vi0(((UnsignedInt) value).value, buf);
   }

   public void write_qim9Vi0(int value, ByteBuffer buf) {
      buf.putInt(value);
   }

   @Override
   public long allocationSize_I7RO_PI(Object value) {
      return this.allocationSize_j8A87jM(((UnsignedInt) value).value);
   }

   public long allocationSize_j8A87jM(int value) {
      return 4L;
   }
}

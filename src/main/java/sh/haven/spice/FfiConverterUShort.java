/*
 * Converts unsigned 16-bit values, held in UnsignedShort, to and from plain shorts for the native
 * side. Each Object override casts and unwraps its argument, then calls a typed short method. The
 * typed read and write methods are the ones that struct converters such as
 * FfiConverterTypeCursorData call directly. The bits pass through unchanged and take 2 bytes in a
 * buffer.
 */
package sh.haven.spice;

import java.nio.ByteBuffer;

import unnamed.UnsignedShort;

public final class FfiConverterUShort implements FfiConverter {
   public static final FfiConverterUShort INSTANCE = new FfiConverterUShort();

   private FfiConverterUShort() {
   }

   @Override
   public Object lift(Object value) {
      // shortValue() keeps only the low 16 bits of the Number, so an Integer of 65535 becomes the
      // short -1, which has the same bit pattern.
      return new UnsignedShort(this.lift_BwKQO78(((Number) value).shortValue()));
   }

   public short lift_BwKQO78(short value) {
      return value;
   }

   @Override
   public Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return new UnsignedShort(this.liftFromRustBuffer_BwKQO78(rbuf));
   }

   public short liftFromRustBuffer_BwKQO78(RustBuffer.ByValue rbuf) {
      return ((UnsignedShort) FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)).value;
   }

   @Override
   public Object lower(Object value) {
      return this.lower_xj2QHRw(((UnsignedShort) value).value);
   }

   public Short lower_xj2QHRw(short value) {
      return value;
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
      return this.lowerIntoRustBuffer_xj2QHRw(((UnsignedShort) value).value);
   }

   public RustBuffer.ByValue lowerIntoRustBuffer_xj2QHRw(short value) {
      return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, new UnsignedShort(value));
   }

   @Override
   public Object read(ByteBuffer buf) {
      return new UnsignedShort(this.read_BwKQO78(buf));
   }

   public short read_BwKQO78(ByteBuffer buf) {
      // getShort consumes exactly 2 bytes and advances buf to the next field.
      return this.lift_BwKQO78(buf.getShort());
   }

   @Override
   public void write(Object value, ByteBuffer buf) {
      this.write_vckuEUM(((UnsignedShort) value).value, buf);
   }

   public void write_vckuEUM(short value, ByteBuffer buf) {
      buf.putShort(value);
   }

   @Override
   public long allocationSize_I7RO_PI(Object value) {
      return this.allocationSize_AGRhNks(((UnsignedShort) value).value);
   }

   public long allocationSize_AGRhNks(short value) {
      return 2L;
   }
}

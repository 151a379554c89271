/*
 * Encodes a MouseButton as a 4-byte int equal to its ordinal plus one, and decodes it by the
 * reverse lookup into MouseButton.values(). Reordering the enum constants changes the wire numbers
 * on both sides.
 */
package sh.haven.spice;

import java.nio.ByteBuffer;

import unnamed.Checks;

public final class FfiConverterTypeMouseButton implements FfiConverterRustBuffer<MouseButton> {
   public static final FfiConverterTypeMouseButton INSTANCE = new FfiConverterTypeMouseButton();

   private FfiConverterTypeMouseButton() {
   }

   @Override
   public MouseButton liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public MouseButton read(ByteBuffer buf) {
      try {
         // A wire value of 1 selects ordinal 0; a value of 0, a negative value or one above the
         // constant count throws IndexOutOfBoundsException and lands in the catch.
         return MouseButton.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         Checks.report("invalid enum value, something is very wrong!!", e);
         // After Checks.report runs, the caller gets null instead of a button.
         return null;
      }
   }

   @Override
   public void write(MouseButton value, ByteBuffer buf) {
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public long allocationSize_I7RO_PI(MouseButton value) {
      return 4L;
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(MouseButton value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public MouseButton lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(MouseButton value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}

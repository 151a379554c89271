/*
 * Maps RdpTouchPhase constants to a 4-byte tag equal to the ordinal plus one, and back. The tag
 * depends on the order in which the constants are declared in RdpTouchPhase, so that order is part
 * of the format.
 */
package sh.haven.rdp;

import java.nio.ByteBuffer;

import unnamed.Checks;

public final class FfiConverterTypeRdpTouchPhase implements FfiConverterRustBuffer<RdpTouchPhase> {
   public static final FfiConverterTypeRdpTouchPhase INSTANCE = new FfiConverterTypeRdpTouchPhase();

   private FfiConverterTypeRdpTouchPhase() {
   }

   @Override
   public RdpTouchPhase read(ByteBuffer buf) {
      RdpTouchPhase phase;
      // An out-of-range tag, including 0, indexes outside values() and is caught below; a buffer
      // with fewer than four bytes left raises BufferUnderflowException, which is not caught.
      try {
         // Enum values are written 1-based
         phase = RdpTouchPhase.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         Checks.check("invalid enum value, something is very wrong!!", e);
         // If Checks.check returns, null is returned in place of a phase.
         phase = null;
      }

      return phase;
   }

   @Override
   public void write(RdpTouchPhase value, ByteBuffer buf) {
      // For example, ordinal 2 is written as 3, and read maps 3 back to values()[2].
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public long allocationSize_I7RO_PI(RdpTouchPhase value) {
      return 4L;
   }

   @Override
   public RdpTouchPhase liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(RdpTouchPhase value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public RdpTouchPhase lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(RdpTouchPhase value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}

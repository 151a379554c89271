/*
 * Serializes SpiceException by variant alone: each of the five subclasses is written as a 4-byte
 * tag from 1 to 5, and read builds a fresh instance of the matching subclass. No message or field
 * travels with the tag, so allocationSize is 4 for every known variant. The tag numbers in read
 * and write must stay paired.
 */
package sh.haven.spice;

import java.nio.ByteBuffer;

import unnamed.SignatureKeyDispatcher;
import unnamed.Unreachable;

public final class FfiConverterTypeSpiceError implements FfiConverterRustBuffer<SpiceException> {
   public static final FfiConverterTypeSpiceError INSTANCE = new FfiConverterTypeSpiceError();

   private FfiConverterTypeSpiceError() {
   }

   @Override
   public long allocationSize_I7RO_PI(SpiceException value) {
      if (value instanceof SpiceException.ConnectionFailed
         || value instanceof SpiceException.AuthenticationFailed
         || value instanceof SpiceException.ProtocolException
         || value instanceof SpiceException.Disconnected
         || value instanceof SpiceException.IoException) {
         // Only the int tag is written, so the size does not depend on what the exception holds.
         return 4L;
      } else {
         Unreachable.unreachable();
         return 0L;
      }
   }

   @Override
   public SpiceException liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public SpiceException read(ByteBuffer buf) {
      // Tags follow the numbering in write: 1 ConnectionFailed, 2 AuthenticationFailed, 3
      // ProtocolException, 4 Disconnected, 5 IoException.
      switch (buf.getInt()) {
         case 1:
            return new SpiceException.ConnectionFailed();
         case 2:
            return new SpiceException.AuthenticationFailed();
         case 3:
            return new SpiceException.ProtocolException();
         case 4:
            return new SpiceException.Disconnected();
         case 5:
            return new SpiceException.IoException();
         default:
            // Any other tag, such as 0 or 6, is passed to SignatureKeyDispatcher.throwRuntime
            // along with a message, and a null return follows that call.
            SignatureKeyDispatcher.throwRuntime("invalid error enum value, something is very wrong!!");
            return null;
      }
   }

   @Override
   public void write(SpiceException value, ByteBuffer buf) {
      // Each instanceof branch here must emit the same number that read maps back to the same
      // subclass.
      if (value instanceof SpiceException.ConnectionFailed) {
         buf.putInt(1);
      } else if (value instanceof SpiceException.AuthenticationFailed) {
         buf.putInt(2);
      } else if (value instanceof SpiceException.ProtocolException) {
         buf.putInt(3);
      } else if (value instanceof SpiceException.Disconnected) {
         buf.putInt(4);
      } else if (value instanceof SpiceException.IoException) {
         buf.putInt(5);
      } else {
         Unreachable.unreachable();
      }
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(SpiceException value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public SpiceException lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(SpiceException value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}

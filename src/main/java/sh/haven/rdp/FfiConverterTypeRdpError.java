/*
 * Maps the six RdpException variants to integer tags and back so that errors can cross the
 * boundary inside a RustBuffer. Each variant is identified only by its tag: read builds a fresh
 * instance with no arguments, and write emits nothing beyond the tag, which is why the size is a
 * constant 4. The numbering in read, write and allocationSize_I7RO_PI must stay aligned, and
 * adding a variant needs a new branch in all three.
 */
package sh.haven.rdp;

import java.nio.ByteBuffer;

import unnamed.SignatureKeyDispatcher;
import unnamed.Unreachable;

public final class FfiConverterTypeRdpError implements FfiConverterRustBuffer<RdpException> {
   /**
    * One shared instance serves all callers; the private constructor prevents others, and the
    * converter keeps no state.
    */
   public static final FfiConverterTypeRdpError INSTANCE = new FfiConverterTypeRdpError();

   private FfiConverterTypeRdpError() {
   }

   @Override
   public RdpException read(ByteBuffer buf) {
      // Tags run from 1 to 6, so 0 and every other value fall to the default branch. read returns
      // the exception object rather than throwing it, which leaves the caller to decide what to do
      // with it.
      switch (buf.getInt()) {
         case 1:
            return new RdpException.ConnectionFailed();
         case 2:
            return new RdpException.AuthenticationFailed();
         case 3:
            return new RdpException.ProtocolException();
         case 4:
            return new RdpException.TlsException();
         case 5:
            return new RdpException.Disconnected();
         case 6:
            return new RdpException.IoException();
         default:
            // The return null is reached only if throwRuntime returns.
            SignatureKeyDispatcher.throwRuntime("invalid error enum value, something is very wrong!!");
            return null;
      }
   }

   @Override
   public void write(RdpException value, ByteBuffer buf) {
      // Only the six listed variants get a tag; any other RdpException subclass, or null, for
      // which every instanceof test is false, reaches Unreachable.fail.
      if (value instanceof RdpException.ConnectionFailed) {
         buf.putInt(1);
      } else if (value instanceof RdpException.AuthenticationFailed) {
         buf.putInt(2);
      } else if (value instanceof RdpException.ProtocolException) {
         buf.putInt(3);
      } else if (value instanceof RdpException.TlsException) {
         buf.putInt(4);
      } else if (value instanceof RdpException.Disconnected) {
         buf.putInt(5);
      } else if (value instanceof RdpException.IoException) {
         buf.putInt(6);
      } else {
         Unreachable.fail();
      }
   }

   @Override
   public long allocationSize_I7RO_PI(RdpException value) {
      // This check mirrors write, so a value that write cannot tag gets no size either.
      if (value instanceof RdpException.ConnectionFailed
            || value instanceof RdpException.AuthenticationFailed
            || value instanceof RdpException.ProtocolException
            || value instanceof RdpException.TlsException
            || value instanceof RdpException.Disconnected
            || value instanceof RdpException.IoException) {
         return 4L;
      }
      Unreachable.fail();
      return 0L;
   }

   @Override
   public RdpException liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(RdpException value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public RdpException lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(RdpException value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}

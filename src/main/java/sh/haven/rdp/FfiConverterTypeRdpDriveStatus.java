/*
 * Maps RdpDriveStatus constants to a 4-byte integer tag equal to the constant's ordinal plus one,
 * and back. Because the tag comes from declaration order, reordering or inserting constants in
 * RdpDriveStatus changes the values on the wire.
 */
package sh.haven.rdp;

import java.nio.ByteBuffer;

import unnamed.Checks;

public final class FfiConverterTypeRdpDriveStatus implements FfiConverterRustBuffer<RdpDriveStatus> {
   public static final FfiConverterTypeRdpDriveStatus INSTANCE = new FfiConverterTypeRdpDriveStatus();

   private FfiConverterTypeRdpDriveStatus() {
   }

   @Override
   public RdpDriveStatus read(ByteBuffer buf) {
      RdpDriveStatus status;
      // A tag of 0, a negative tag or one above the number of constants gives an index outside
      // values(), which raises ArrayIndexOutOfBoundsException, a subclass of the exception caught
      // here; a buffer with fewer than four bytes left raises BufferUnderflowException, which is
      // not caught.
      try {
         // Enum values are written 1-based
         status = RdpDriveStatus.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         Checks.check("invalid enum value, something is very wrong!!", e);
         // If Checks.check returns, the method yields null instead of a constant.
         status = null;
      }

      return status;
   }

   @Override
   public void write(RdpDriveStatus value, ByteBuffer buf) {
      // For example, the first declared constant, ordinal 0, is written as 1 and read back as
      // values()[1 - 1]; a null value throws NullPointerException here.
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public long allocationSize_I7RO_PI(RdpDriveStatus value) {
      // Every constant occupies one int, so the size never depends on the value.
      return 4L;
   }

   @Override
   public RdpDriveStatus liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(RdpDriveStatus value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public RdpDriveStatus lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(RdpDriveStatus value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}

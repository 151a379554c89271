/*
 * Converts an RdpDriveListResult, a status followed by a sequence of drive entries, to and from
 * RustBuffer bytes. The status is a fixed 4-byte tag from FfiConverterTypeRdpDriveStatus. The
 * entry list goes to the sequence converter, which carries the drive entries.
 */
package sh.haven.rdp;

import java.nio.ByteBuffer;

public final class FfiConverterTypeRdpDriveListResult implements FfiConverterRustBuffer<RdpDriveListResult> {
   public static final FfiConverterTypeRdpDriveListResult INSTANCE = new FfiConverterTypeRdpDriveListResult();

   private FfiConverterTypeRdpDriveListResult() {
   }

   @Override
   public RdpDriveListResult read(ByteBuffer buf) {
      // The status must be read before the entries because write puts it first, and the
      // constructor arguments are evaluated left to right.
      return new RdpDriveListResult(FfiConverterTypeRdpDriveStatus.INSTANCE.read(buf), FfiConverterSequenceTypeRdpDriveEntry.INSTANCE.read(buf));
   }

   @Override
   public void write(RdpDriveListResult value, ByteBuffer buf) {
      FfiConverterTypeRdpDriveStatus.INSTANCE.write(value.getStatus(), buf);
      FfiConverterSequenceTypeRdpDriveEntry.INSTANCE.write(value.getEntries(), buf);
   }

   @Override
   public long allocationSize_I7RO_PI(RdpDriveListResult value) {
      // The total is 4 bytes for the status plus whatever the sequence converter reports for the
      // entries, so only the list decides how much the buffer grows beyond the fixed tag.
      return FfiConverterTypeRdpDriveStatus.INSTANCE.allocationSize_I7RO_PI(value.getStatus())
         + FfiConverterSequenceTypeRdpDriveEntry.INSTANCE.allocationSize_I7RO_PI(value.getEntries());
   }

   @Override
   public RdpDriveListResult liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(RdpDriveListResult value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public RdpDriveListResult lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(RdpDriveListResult value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}

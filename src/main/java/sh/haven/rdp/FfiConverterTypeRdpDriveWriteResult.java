/*
 * Converts an RdpDriveWriteResult, a status and an unsigned count of bytes written, to and from
 * RustBuffer bytes. read, write and allocationSize_I7RO_PI all take the status first and the count
 * second.
 */
package sh.haven.rdp;

import java.nio.ByteBuffer;

public final class FfiConverterTypeRdpDriveWriteResult implements FfiConverterRustBuffer<RdpDriveWriteResult> {
   public static final FfiConverterTypeRdpDriveWriteResult INSTANCE = new FfiConverterTypeRdpDriveWriteResult();

   private FfiConverterTypeRdpDriveWriteResult() {
   }

   @Override
   public RdpDriveWriteResult read(ByteBuffer buf) {
      // The count is read with read_OGnWXxg on the unsigned int converter, pairing with
      // write_qim9Vi0 in write; the two must stay on the same converter or the count would be
      // decoded under a different type.
      return new RdpDriveWriteResult(FfiConverterTypeRdpDriveStatus.INSTANCE.read(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), null);
   }

   @Override
   public void write(RdpDriveWriteResult value, ByteBuffer buf) {
      FfiConverterTypeRdpDriveStatus.INSTANCE.write(value.getStatus(), buf);
      FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getWritten_pVg5ArA(), buf);
   }

   @Override
   public long allocationSize_I7RO_PI(RdpDriveWriteResult value) {
      // The total is the 4-byte status tag plus the size the UInt converter reports for the count.
      return FfiConverterTypeRdpDriveStatus.INSTANCE.allocationSize_I7RO_PI(value.getStatus())
         + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getWritten_pVg5ArA());
   }

   @Override
   public RdpDriveWriteResult liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(RdpDriveWriteResult value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public RdpDriveWriteResult lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(RdpDriveWriteResult value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}

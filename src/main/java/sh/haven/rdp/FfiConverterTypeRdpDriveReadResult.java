/*
 * Converts an RdpDriveReadResult, a status followed by a byte array of data, to and from
 * RustBuffer bytes. write emits the 4-byte status tag and then the array, and read consumes them
 * in the same order, so the two methods must change together.
 */
package sh.haven.rdp;

import java.nio.ByteBuffer;

public final class FfiConverterTypeRdpDriveReadResult implements FfiConverterRustBuffer<RdpDriveReadResult> {
   public static final FfiConverterTypeRdpDriveReadResult INSTANCE = new FfiConverterTypeRdpDriveReadResult();

   private FfiConverterTypeRdpDriveReadResult() {
   }

   @Override
   public RdpDriveReadResult read(ByteBuffer buf) {
      // The byte array is always read after the status, whatever status value was decoded, so even
      // a failing status is followed by an array in the buffer.
      return new RdpDriveReadResult(FfiConverterTypeRdpDriveStatus.INSTANCE.read(buf), FfiConverterByteArray.INSTANCE.read(buf));
   }

   @Override
   public void write(RdpDriveReadResult value, ByteBuffer buf) {
      FfiConverterTypeRdpDriveStatus.INSTANCE.write(value.getStatus(), buf);
      FfiConverterByteArray.INSTANCE.write(value.getData(), buf);
   }

   @Override
   public long allocationSize_I7RO_PI(RdpDriveReadResult value) {
      // The size is 4 bytes for the status tag plus the byte array converter's size for getData().
      return FfiConverterTypeRdpDriveStatus.INSTANCE.allocationSize_I7RO_PI(value.getStatus())
         + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getData());
   }

   @Override
   public RdpDriveReadResult liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(RdpDriveReadResult value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public RdpDriveReadResult lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(RdpDriveReadResult value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}

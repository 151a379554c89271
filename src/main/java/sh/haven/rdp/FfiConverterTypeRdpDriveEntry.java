/*
 * Converts an RdpDriveEntry to and from the byte layout carried in a RustBuffer by handing each
 * field to the matching primitive converter. read and write must walk the five fields in the same
 * order: name, directory flag, size, modified time and read-only flag. allocationSize_I7RO_PI must
 * sum the sizes of those same fields, so that a buffer sized from it holds exactly what write puts
 * in. The lift and lower methods add no logic of their own and pass this converter to the shared
 * defaults.
 */
package sh.haven.rdp;

import java.nio.ByteBuffer;

public final class FfiConverterTypeRdpDriveEntry implements FfiConverterRustBuffer<RdpDriveEntry> {
   /**
    * One shared instance serves all callers, and the private constructor keeps it the only one;
    * the class holds no other state.
    */
   public static final FfiConverterTypeRdpDriveEntry INSTANCE = new FfiConverterTypeRdpDriveEntry();

   private FfiConverterTypeRdpDriveEntry() {
   }

   @Override
   public RdpDriveEntry read(ByteBuffer buf) {
      // Java evaluates the constructor arguments left to right, so each read takes the next field
      // from buf in the order write produced them, and reordering these lines would assign bytes
      // to the wrong fields.
      return new RdpDriveEntry(
         FfiConverterString.INSTANCE.read(buf),
         FfiConverterBoolean.INSTANCE.read(buf),
         FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
         FfiConverterLong.INSTANCE.read(buf),
         FfiConverterBoolean.INSTANCE.read(buf),
         null
      );
   }

   @Override
   public void write(RdpDriveEntry value, ByteBuffer buf) {
      FfiConverterString.INSTANCE.write(value.getName(), buf);
      FfiConverterBoolean.INSTANCE.write(value.isDir(), buf);
      FfiConverterULong.INSTANCE.write_4PLdz1A(value.getSize_s_VKNKU(), buf);
      FfiConverterLong.INSTANCE.write(value.getModifiedMs(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getReadOnly(), buf);
   }

   @Override
   public long allocationSize_I7RO_PI(RdpDriveEntry value) {
      return (
               (
                     (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.isDir()))
                        + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getSize_s_VKNKU())
                  )
                  + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value.getModifiedMs())
            )
            + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getReadOnly());
   }

   @Override
   public RdpDriveEntry liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(RdpDriveEntry value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public RdpDriveEntry lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(RdpDriveEntry value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}

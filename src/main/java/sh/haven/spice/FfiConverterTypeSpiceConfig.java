/*
 * Serializes SpiceConfig as two unsigned shorts, width then height, for a fixed size of 4 bytes.
 * read and write keep that order, and the lift and lower methods hand off to the shared RustBuffer
 * default implementations.
 */
package sh.haven.spice;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSpiceConfig implements FfiConverterRustBuffer<SpiceConfig> {
   public static final FfiConverterTypeSpiceConfig INSTANCE = new FfiConverterTypeSpiceConfig();

   private FfiConverterTypeSpiceConfig() {
   }

   @Override
   public long allocationSize_I7RO_PI(SpiceConfig value) {
      // 2 bytes for width plus 2 for height gives 4, whatever the values are.
      return FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getWidth_Mh2AYeg())
         + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getHeight_Mh2AYeg());
   }

   @Override
   public SpiceConfig liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public SpiceConfig read(ByteBuffer buf) {
      // The first read becomes width and the second becomes height, because Java evaluates
      // arguments left to right; swapping the reads would transpose the dimensions.
      return new SpiceConfig(FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), null);
   }

   @Override
   public void write(SpiceConfig value, ByteBuffer buf) {
      FfiConverterUShort.INSTANCE.write_vckuEUM(value.getWidth_Mh2AYeg(), buf);
      FfiConverterUShort.INSTANCE.write_vckuEUM(value.getHeight_Mh2AYeg(), buf);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(SpiceConfig value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public SpiceConfig lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(SpiceConfig value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}

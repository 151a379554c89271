/*
 * Converts an RdpRect, given as x, y, width and height, to and from RustBuffer bytes, using the
 * unsigned short converter for each of the four values. read, write and the size sum follow the
 * same order. Since all four fields share one type, a swapped line would not fail; it would
 * silently exchange coordinates or dimensions.
 */
package sh.haven.rdp;

import java.nio.ByteBuffer;

public final class FfiConverterTypeRdpRect implements FfiConverterRustBuffer<RdpRect> {
   public static final FfiConverterTypeRdpRect INSTANCE = new FfiConverterTypeRdpRect();

   private FfiConverterTypeRdpRect() {
   }

   @Override
   public RdpRect read(ByteBuffer buf) {
      // Each read_BwKQO78 call takes the next value from buf, so the four arguments map in order
      // to x, y, width and height, matching write.
      return new RdpRect(
         FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
         FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
         FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
         FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
         null
      );
   }

   @Override
   public void write(RdpRect value, ByteBuffer buf) {
      FfiConverterUShort.INSTANCE.write_vckuEUM(value.getX_Mh2AYeg(), buf);
      FfiConverterUShort.INSTANCE.write_vckuEUM(value.getY_Mh2AYeg(), buf);
      FfiConverterUShort.INSTANCE.write_vckuEUM(value.getWidth_Mh2AYeg(), buf);
      FfiConverterUShort.INSTANCE.write_vckuEUM(value.getHeight_Mh2AYeg(), buf);
   }

   @Override
   public long allocationSize_I7RO_PI(RdpRect value) {
      // The size is the sum of the four per-field sizes that allocationSize_AGRhNks reports, one
      // for each value that write emits.
      return FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getX_Mh2AYeg())
         + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getY_Mh2AYeg())
         + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getWidth_Mh2AYeg())
         + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getHeight_Mh2AYeg());
   }

   @Override
   public RdpRect liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(RdpRect value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public RdpRect lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(RdpRect value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}

/*
 * Serializes FrameData as width, then height, then the pixel bytes, each through its own type's
 * converter. read, write and allocationSize must list the fields in the same order, since nothing
 * in the buffer marks where one field ends. The remaining methods hand off to the shared
 * RustBuffer default implementations.
 */
package sh.haven.spice;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFrameData implements FfiConverterRustBuffer<FrameData> {
   public static final FfiConverterTypeFrameData INSTANCE = new FfiConverterTypeFrameData();

   private FfiConverterTypeFrameData() {
   }

   @Override
   public long allocationSize_I7RO_PI(FrameData value) {
      // Width and height add 2 bytes each, so the size is 4 plus whatever FfiConverterByteArray
      // reports for the pixel array.
      return FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getWidth_Mh2AYeg())
         + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getHeight_Mh2AYeg())
         + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getPixels());
   }

   @Override
   public FrameData liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public FrameData read(ByteBuffer buf) {
      // Width is read before height because Java evaluates constructor arguments left to right,
      // which matches the order in write.
      return new FrameData(
         FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
         FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
         FfiConverterByteArray.INSTANCE.read(buf),
         null
      );
   }

   @Override
   public void write(FrameData value, ByteBuffer buf) {
      FfiConverterUShort.INSTANCE.write_vckuEUM(value.getWidth_Mh2AYeg(), buf);
      FfiConverterUShort.INSTANCE.write_vckuEUM(value.getHeight_Mh2AYeg(), buf);
      FfiConverterByteArray.INSTANCE.write(value.getPixels(), buf);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(FrameData value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public FrameData lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(FrameData value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}

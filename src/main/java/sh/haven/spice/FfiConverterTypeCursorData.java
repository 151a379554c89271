/*
 * Serializes CursorData to and from a byte buffer for the native side, field by field, by handing
 * each field to the converter for its type. The write and read methods use the same field order
 * (width, height, hotX, hotY, x, y, visible, pixels), and allocationSize sums the same fields, so
 * these three must change together. The lift, lower and RustBuffer methods hand off to the shared
 * default implementations on FfiConverterRustBuffer.
 */
package sh.haven.spice;

import java.nio.ByteBuffer;

public final class FfiConverterTypeCursorData implements FfiConverterRustBuffer<CursorData> {
   public static final FfiConverterTypeCursorData INSTANCE = new FfiConverterTypeCursorData();

   private FfiConverterTypeCursorData() {
   }

   @Override
   public long allocationSize_I7RO_PI(CursorData value) {
      // The four unsigned shorts contribute 2 bytes each, 8 in total; the rest comes from the Int,
      // Boolean and ByteArray converters, and the pixel array's share depends on its length.
      return FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getWidth_Mh2AYeg())
         + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getHeight_Mh2AYeg())
         + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getHotX_Mh2AYeg())
         + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getHotY_Mh2AYeg())
         + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI(value.getX())
         + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI(value.getY())
         + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getVisible())
         + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getPixels());
   }

   @Override
   public CursorData liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public CursorData read(ByteBuffer buf) {
      // Java evaluates these arguments left to right, so each read consumes the next field from
      // buf in the order write emitted it; reordering them would silently swap fields.
      return new CursorData(
         FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
         FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
         FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
         FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
         FfiConverterInt.INSTANCE.read(buf),
         FfiConverterInt.INSTANCE.read(buf),
         FfiConverterBoolean.INSTANCE.read(buf),
         FfiConverterByteArray.INSTANCE.read(buf),
         null
      );
   }

   @Override
   public void write(CursorData value, ByteBuffer buf) {
      FfiConverterUShort.INSTANCE.write_vckuEUM(value.getWidth_Mh2AYeg(), buf);
      FfiConverterUShort.INSTANCE.write_vckuEUM(value.getHeight_Mh2AYeg(), buf);
      FfiConverterUShort.INSTANCE.write_vckuEUM(value.getHotX_Mh2AYeg(), buf);
      FfiConverterUShort.INSTANCE.write_vckuEUM(value.getHotY_Mh2AYeg(), buf);
      FfiConverterInt.INSTANCE.write(value.getX(), buf);
      FfiConverterInt.INSTANCE.write(value.getY(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getVisible(), buf);
      FfiConverterByteArray.INSTANCE.write(value.getPixels(), buf);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(CursorData value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public CursorData lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(CursorData value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}

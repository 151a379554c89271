/*
 * Serializes FrameData into a ByteBuffer and back: width and height as unsigned shorts, followed
 * by the pixel bytes. allocationSize_I7RO_PI adds up the three sizes that each field converter
 * reports. write emits the fields in one fixed order, and read must consume them in that order.
 * The RustBuffer-level lift, lower and their variants hand this converter to the shared default
 * implementations.
 */
package sh.haven.rdp;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFrameData implements FfiConverterRustBuffer<FrameData> {
  public static final FfiConverterTypeFrameData INSTANCE = new FfiConverterTypeFrameData();

  private FfiConverterTypeFrameData () {
  }

  @Override
  public long allocationSize_I7RO_PI(FrameData value) {
    long sizeForField0 = FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getWidth_Mh2AYeg());
    long sizeForField1 = FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getHeight_Mh2AYeg());
    // The pixel size comes from the whole array, so unlike the two dimensions it is computed from
    // the frame's contents.
    long sizeForField2 = FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getPixels());
    return sizeForField0 + sizeForField1 + sizeForField2;
  }

  @Override
  public FrameData liftFromRustBuffer(RustBuffer.ByValue rbuf) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
  }

  /**
   * Width is read before height, matching write. Both use the same converter, so swapping them
   * would compile but transpose the frame.
   */
  @Override
  public FrameData read(ByteBuffer buf) {
    // The trailing null is the marker argument of Kotlin's constructor for unsigned fields.
    return new FrameData(
      FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
      FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
      FfiConverterByteArray.INSTANCE.read(buf),
      null
    );
  }

  @Override
  public void write(FrameData value, ByteBuffer buf) {
    // Changing this field order without changing read the same way would shift the pixel data in
    // every frame that crosses the boundary.
    FfiConverterUShort.INSTANCE.write_vckuEUM(value.getWidth_Mh2AYeg(), buf);
    FfiConverterUShort.INSTANCE.write_vckuEUM(value.getHeight_Mh2AYeg(), buf);
    FfiConverterByteArray.INSTANCE.write(value.getPixels(), buf);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(FrameData value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public FrameData lift(RustBuffer.ByValue rbuf) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, rbuf);
  }

  @Override
  public RustBuffer.ByValue lower(FrameData value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }
}

/*
 * Converts an RdpTouchPoint to and from RustBuffer bytes in a fixed field order: pointer id,
 * phase, x, y and an optional pressure. The phase reuses FfiConverterTypeRdpTouchPhase and so
 * takes a 4-byte tag. The pressure goes through the optional unsigned int converter, which decides
 * how an absent value is encoded. read, write and allocationSize_I7RO_PI must list the fields in
 * the same order.
 */
package sh.haven.rdp;

import java.nio.ByteBuffer;

public final class FfiConverterTypeRdpTouchPoint implements FfiConverterRustBuffer<RdpTouchPoint> {
   public static final FfiConverterTypeRdpTouchPoint INSTANCE = new FfiConverterTypeRdpTouchPoint();

   private FfiConverterTypeRdpTouchPoint() {
   }

   @Override
   public RdpTouchPoint read(ByteBuffer buf) {
      // x and y use the signed Int converter, while the pointer id and pressure use unsigned
      // converters, so moving a line also changes how the bytes at that position are interpreted.
      return new RdpTouchPoint(
         FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
         FfiConverterTypeRdpTouchPhase.INSTANCE.read(buf),
         FfiConverterInt.INSTANCE.read(buf),
         FfiConverterInt.INSTANCE.read(buf),
         FfiConverterOptionalUInt.INSTANCE.read(buf),
         null
      );
   }

   @Override
   public void write(RdpTouchPoint value, ByteBuffer buf) {
      FfiConverterULong.INSTANCE.write_4PLdz1A(value.getPointerId_s_VKNKU(), buf);
      FfiConverterTypeRdpTouchPhase.INSTANCE.write(value.getPhase(), buf);
      FfiConverterInt.INSTANCE.write(value.getX(), buf);
      FfiConverterInt.INSTANCE.write(value.getY(), buf);
      FfiConverterOptionalUInt.INSTANCE.write(value.getPressure_0hXNFcg(), buf);
   }

   @Override
   public long allocationSize_I7RO_PI(RdpTouchPoint value) {
      // The sum adds the size of the pointer id, 4 for the phase tag, the sizes of the two ints
      // and the optional converter's size for the pressure value.
      return ((
               FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getPointerId_s_VKNKU())
                     + FfiConverterTypeRdpTouchPhase.INSTANCE.allocationSize_I7RO_PI(value.getPhase())
               )
               + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI(value.getX())
            )
            + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI(value.getY())
         + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getPressure_0hXNFcg());
   }

   @Override
   public RdpTouchPoint liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(RdpTouchPoint value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public RdpTouchPoint lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(RdpTouchPoint value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}

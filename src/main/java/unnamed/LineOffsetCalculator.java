/*
 * Maps one coordinate from a layout's local space into a container's space. It pairs the
 * coordinate with the layout's centre on the other axis, packs both as float bits in a long (x in
 * the high 32 bits, y in the low 32) and reads one axis back from the converted point.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LineOffsetCalculator {
   public final byte mode;
   public final Function2 source;

   public LineOffsetCalculator(Function2 source, byte mode) {
      this.mode = mode;
      this.source = source;
   }

   public final float computeOffset(float position, LayoutCoordinates layout, LayoutCoordinates container) {
      switch (this.mode) {
         case 0: {
            // Mode 0 with a width of 200 builds the point (100, position) and returns the y of the
            // converted point.
            long halfWidth = Float.floatToRawIntBits((int)(layout.getSize() >> 32) / 2.0F);
            return Float.intBitsToFloat((int)(container.localPositionOf(layout, Float.floatToRawIntBits(position) & 4294967295L | halfWidth << 32)
                  & 4294967295L));
         }
         default: {
            // Other modes build the point (position, half height) and return the converted x.
            float halfHeight = (int)(layout.getSize() & 4294967295L) / 2.0F;
            long x = Float.floatToRawIntBits(position);
            return Float.intBitsToFloat((int)(container.localPositionOf(layout, Float.floatToRawIntBits(halfHeight) & 4294967295L | x << 32)
                  >> 32));
         }
      }
   }
}

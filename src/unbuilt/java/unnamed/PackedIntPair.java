/*
 * Records a width and height as the measured size at construction and otherwise does nothing:
 * placeAt places nothing, and alignmentOffset returns Integer.MIN_VALUE for every key whatever the
 * variant.
 */
package unnamed;

public final class PackedIntPair extends LayoutPlaceable {
   public final byte variant;

   public PackedIntPair(int width, int height, byte variant) {
      super();
      // For the packing below, width 3 and height 5 give 0x0000000300000005; masking height keeps
      // a negative height from filling the upper half with sign bits.
      this.variant = variant;
      // width in the high 32 bits, height in the low 32 bits
      this.setMeasuredSize(height & 0xffffffffL | (long) width << 32);
   }

   private final void onDrawBackground(long position, float zIndex, Lambda1 layerBlock) {
   }

   private final void onDrawForeground(long position, float zIndex, Lambda1 layerBlock) {
   }

   private final void onDrawOverlay(long position, float zIndex, Lambda1 layerBlock) {
   }

   @Override
   public final int alignmentOffset(AlignmentKey key) {
      switch (this.variant) {
         case 0:
            return Integer.MIN_VALUE;
         case 1:
            return Integer.MIN_VALUE;
         default:
            return Integer.MIN_VALUE;
      }
   }

   @Override
   public final void placeAt(long position, float zIndex, Lambda1 layerBlock) {
      byte variant = this.variant;
   }
}

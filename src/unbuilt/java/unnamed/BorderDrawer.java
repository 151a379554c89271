/*
 * Draws up to two thin border lines in a fixed color, as a callback over a DrawScope. The stroke
 * width is 1 converted through toPx. Each line is skipped when its flag is true.
 */
package unnamed;

public final class BorderDrawer implements ResultCallback3 {
   public final long color;
   public final boolean drawStart;
   public final boolean drawEnd;

   public BorderDrawer(boolean drawStart, long color, boolean drawEnd) {
      this.drawStart = drawStart;
      this.color = color;
      this.drawEnd = drawEnd;
   }

   @Override
   public final Object invoke(Object drawScope) {
      DrawScope scope = (DrawScope)drawScope;
      // Because the width goes through toPx, it follows the scope's density.
      float strokeWidth = scope.toPx(1.0F);
      // A false drawStart draws the bottom line; a true one suppresses it.
      if(!this.drawStart) {
         // Line along the bottom edge.
         float height = Float.intBitsToFloat((int)(scope.getSize() & 4294967295L));
         // Offsets pack x as float bits in the high 32 bits and y in the low 32, the same layout
         // getSize uses for width and height. For example, a size of 100 by 40 gives a line from
         // (0,40) to (100,40).
         long start = (long)Float.floatToRawIntBits(0.0F) << 32 | (long)Float.floatToRawIntBits(height) & 4294967295L;
         float width = Float.intBitsToFloat((int)(scope.getSize() >> 32));
         float bottom = Float.intBitsToFloat((int)(scope.getSize() & 4294967295L));
         long widthBits = Float.floatToRawIntBits(width);
         DrawScope.drawLineWithDefaults(scope, this.color, start, (long)Float.floatToRawIntBits(bottom) & 4294967295L | widthBits << 32, strokeWidth, 0, 496);
      }

      // A false drawEnd draws the right-hand line.
      if(!this.drawEnd) {
         // Line along the right edge.
         long rightBits = Float.floatToRawIntBits(Float.intBitsToFloat((int)(scope.getSize() >> 32)));
         // The line runs from (width, 0) to (width, height); for a size of 100 by 40 that is
         // (100,0) to (100,40).
         long start = (long)Float.floatToRawIntBits(0.0F) & 4294967295L | rightBits << 32;
         float width = Float.intBitsToFloat((int)(scope.getSize() >> 32));
         float height = Float.intBitsToFloat((int)(scope.getSize() & 4294967295L));
         DrawScope.drawLineWithDefaults(scope, this.color, start, (long)Float.floatToRawIntBits(width) << 32 | (long)Float.floatToRawIntBits(height) & 4294967295L, strokeWidth, 0, 496);
      }

      return UnitHolder.INSTANCE;
   }
}

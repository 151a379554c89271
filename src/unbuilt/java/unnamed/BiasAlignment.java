/*
 * Works out where a box of one size sits inside a larger space, placing each axis by a bias where
 * -1, 0 and 1 give the start, middle and end. apply reads width from the high 32 bits and height
 * from the low 32 bits of both packed values. It scales half the leftover space by bias plus one
 * and packs the rounded offsets back the same way.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class BiasAlignment implements LongTriFunction {

   public final float horizontalBias;
   public final float verticalBias;

   public BiasAlignment(float horizontalBias, float verticalBias) {

      this.horizontalBias = horizontalBias;
      this.verticalBias = verticalBias;
   }

   @Override
   public final long apply(long size, long space, LayoutDirection layoutDirection) {
      int spaceWidth = (int) (space >> 32);
      int sizeWidth = (int) (size >> 32);
      float centerX = (spaceWidth - sizeWidth) / 2.0f;
      float centerY = (((int) (space & 4294967295L)) - ((int) (size & 4294967295L))) / 2.0f;
      float bias = horizontalBias;
      // Any direction other than Ltr mirrors the horizontal bias only.
      if (layoutDirection != LayoutDirection.Ltr) {
         bias *= -1;
      }
      // A space width of 100 and a box width of 40 give centerX 30, so bias -1, 0 and 1 give x
      // offsets 0, 30 and 60.
      return ((long) Math.round(centerX * (bias + 1)) << 32) | (Math.round(centerY * (verticalBias + 1)) & 4294967295L);
   }

   @Override
   public final boolean equals(Object o) {

      if (this == o) {
         return true;
      }
      if (!(o instanceof BiasAlignment)) {
         return false;
      }
      BiasAlignment biasAlignment = (BiasAlignment) o;

      // Float.compare treats NaN as equal to itself and 0.0 and -0.0 as different, which matches
      // Float.hashCode.
      if (Float.compare(this.horizontalBias, biasAlignment.horizontalBias) != 0) {
         return false;
      }
      if (Float.compare(this.verticalBias, biasAlignment.verticalBias) != 0) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {

      return Float.hashCode(this.verticalBias) + (Float.hashCode(this.horizontalBias) * 31);
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("BiasAlignment(horizontalBias=");
      sb.append(this.horizontalBias);
      sb.append(", verticalBias=");
      sb.append(this.verticalBias);
      sb.append(')');

      return sb.toString();
   }
}

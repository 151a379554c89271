/*
 * Computes the horizontal offset for a child of a given width inside the available width, based on
 * a bias alignment.
 */
package unnamed;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalArrangement implements AlignmentSpec {
   public final HorizontalBiasAlignment alignment;

   public HorizontalArrangement(HorizontalBiasAlignment horizontalBiasAlignment) {
      this.alignment = horizontalBiasAlignment;
   }

   @Override
   public final int position(IntRect layoutScope, long size, int width, LayoutDirection layoutDirection) {
      // The available width is the high 32 bits of the packed size.
      int available = (int)(size >> 32);
      if (width >= available) {
         float factor;
         if (layoutDirection == LayoutDirection.Ltr) {
            factor = 0.0F;
         } else {
            factor = -0.0F;
         }

         // Either start value plus 1 gives 1, so the overflow case always centers: available 100
         // and width 120 give 1 / 2 * -20 = -10.
         factor++;
         factor = factor / 2.0F * (float)(available - width);
         factor = (float)Math.round(factor);
         return (int)factor;
      }
      // Otherwise the alignment's offset is clamped to the range 0 through available - width; for
      // available 100 and width 40 that is 0 to 60.
      return MathUtils.clamp(this.alignment.align(width, available, layoutDirection), 0, available - width);
   }

   @Override
   public final boolean equals(Object object) {
      HorizontalArrangement horizontalArrangement;
      if (this == object) {
         return true;
      } else if (!(object instanceof HorizontalArrangement)) {
         return false;
      } else {
         horizontalArrangement = (HorizontalArrangement)object;
         return !this.alignment.equals(horizontalArrangement.alignment) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode(0) is 0, so the hash is 31 times the hash of the bias.
      return Integer.hashCode(0) + Float.hashCode(this.alignment.bias) * 31;
   }

   @Override
   public final String toString() {
      return "Horizontal(alignment=" + this.alignment + ", margin=0)";
   }
}

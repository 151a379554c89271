/*
 * Reports intrinsic widths as one provider's width minus another's, clamped at zero. Each of the
 * four queries asks both providers with the same arguments and subtracts. Equality and hashing use
 * both operands in order, so a - b and b - a are not equal.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class NonNegativeDifference implements IntrinsicSizeProvider {
   public NonNegativeDifference(IntrinsicSizeProvider minuend, IntrinsicSizeProvider subtrahend) {
      this.minuend = minuend;
      this.subtrahend = subtrahend;
   }

   @Override
   public final int minWidth(DensityConverter density) {
      int value = this.minuend.minWidth(density) - this.subtrahend.minWidth(density);
      // Example: min widths 40 and 60 give -20, clamped to 0; 60 and 40 give 20.
      return value < 0 ? 0 : value;
   }

   @Override
   public final int minWidthWithConstraint(DensityConverter density, LayoutDirection layoutDirection) {
      int value = this.minuend.minWidthWithConstraint(density, layoutDirection) - this.subtrahend.minWidthWithConstraint(density, layoutDirection);
      return value < 0 ? 0 : value;
   }

   @Override
   public final int maxWidth(DensityConverter density) {
      int value = this.minuend.maxWidth(density) - this.subtrahend.maxWidth(density);
      return value < 0 ? 0 : value;
   }

   @Override
   public final int maxWidthWithConstraint(DensityConverter density, LayoutDirection layoutDirection) {
      int value = this.minuend.maxWidthWithConstraint(density, layoutDirection) - this.subtrahend.maxWidthWithConstraint(density, layoutDirection);
      return value < 0 ? 0 : value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NonNegativeDifference)) {
         return false;
      } else {
         NonNegativeDifference that = (NonNegativeDifference)other;
         return Objects2.areEqual(that.minuend, this.minuend) && Objects2.areEqual(that.subtrahend, this.subtrahend);
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the operands in order with 31, so equal instances hash alike; both operands must be
      // non-null here, as hashCode is called on them directly.
      return this.minuend.hashCode() * 31 + this.subtrahend.hashCode();
   }

   @Override
   public final String toString() {
      // Prints as "(a - b)" using each operand's own toString.
      return "(" + this.minuend + " - " + this.subtrahend + ')';
   }

   public final IntrinsicSizeProvider minuend;
   public final IntrinsicSizeProvider subtrahend;
}

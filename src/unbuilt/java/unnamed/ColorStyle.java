/*
 * Wraps one long and exposes it through MeasurementSource: the scale comes from AvatarColor.alpha
 * of the value, the duration is the raw value itself, and the paint is always null.
 */
package unnamed;

/**
 * Text foreground style backed by a single packed color value.
 */
public final class ColorStyle implements MeasurementSource {
   public final long value;

   public ColorStyle(long value) {
      this.value = value;
      // 16L is the packed "unspecified" value
      if (value == 16L) {
         // The field is assigned before this check, so the check only reports the value and does
         // not keep it out.
         Check.check("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
      }
   }

   @Override
   public final float getScale() {
      return AvatarColor.alpha(this.value);
   }

   @Override
   public final long getDurationNanos() {
      return this.value;
   }

   @Override
   public final BrushSpec getPaint() {
      return null;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ColorStyle)) {
         return false;
      }
      long otherValue = ((ColorStyle) other).value;
      int stable = AvatarColor.stableFlag;
      // Equality depends only on the value, compared through UnsignedValues.equal.
      if (!UnsignedValues.equal(this.value, otherValue)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      int stable = AvatarColor.stableFlag;
      // The hash comes from the same value, so two instances equal by value also hash alike
      // whenever UnsignedValues.equal means bitwise equality.
      return Long.hashCode(this.value);
   }

   @Override
   public final String toString() {
      // The value is formatted through AvatarColor.describe rather than printed as a raw number.
      return "ColorStyle(value=" + AvatarColor.describe(this.value) + ")";
   }
}

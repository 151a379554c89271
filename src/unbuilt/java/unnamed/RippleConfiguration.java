/*
 * Value type holding one packed long color. The only constructor copies ColorValues.defaultColor
 * into it.
 */
package unnamed;

public final class RippleConfiguration {
    public final long color;
    public RippleConfiguration() {
        long defaultColor;
        defaultColor = ColorValues.defaultColor;
        this.color = defaultColor;
    }

    @Override
    public final boolean equals(Object p1) {
      if (this != p1) {
         if (p1 instanceof RippleConfiguration) {
            long otherColor = ((RippleConfiguration) p1).color;
            int initToken = ColorValues.initToken;
            return UnsignedLong.unsignedEquals(this.color, otherColor);
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int initToken = ColorValues.initToken;
      // Only the color feeds the hash, which matches equals, since equals also looks only at
      // color.
      return Long.hashCode(this.color)
         * 31;
   }

   @Override
   public final String toString() {
      // rippleAlpha is printed as the fixed text null; the class has no field of that name.
      return "RippleConfiguration(color="
         + ColorValues.describe(this.color)
         + ", rippleAlpha=null)";
   }
}

package unnamed;

/**
 * A float as Offset's text shows it: rounded to one decimal place ("3.0", "-1.5"); NaN and the
 * infinities as Float.toString gives them.
 */
public final class FloatFormat {
   private FloatFormat() {
   }

   public static String format(float value) {
      if (Float.isNaN(value) || Float.isInfinite(value)) {
         return Float.toString(value);
      }
      return Float.toString(Math.round(value * 10.0F) / 10.0F);
   }
}

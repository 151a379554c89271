/*
 * Caches an enabled spec and a disabled spec, each with NaN size and an unspecified color. create
 * applies the mask defaults first and returns a cached instance when size and color match those
 * defaults. Otherwise it allocates a new spec.
 */
package unnamed;

public abstract class DefaultSpecs {

   public static final CompositionKey FIRST = new CompositionKey(new KeySeed((byte)24), (byte)0);
   public static final ScaledEffectSpec TRUE_SPEC;
   public static final ScaledEffectSpec FALSE_SPEC;

   static {
      long unspecified = ColorValues.UNSPECIFIED;
      TRUE_SPEC = new ScaledEffectSpec(true, Float.NaN, unspecified);
      FALSE_SPEC = new ScaledEffectSpec(false, Float.NaN, unspecified);
   }

   // Bits 1, 2 and 4 of mask select the defaults for enabled, size and color.
   public static ScaledEffectSpec create(float size, int mask, long color, boolean enabled) {
      if ((mask & 1) != 0) {
         enabled = true;
      }

      if ((mask & 2) != 0) {
         size = Float.NaN;
      }

      if ((mask & 4) != 0) {
         color = ColorValues.UNSPECIFIED;
      }

      // Example: create(0f, 6, c, false) forces NaN size and an unspecified color, so it returns
      // FALSE_SPEC without allocating.
      return Dp.equalsValue(size, Float.NaN) && UnsignedLong.unsignedEquals(color, ColorValues.UNSPECIFIED) ? (enabled ? TRUE_SPEC : FALSE_SPEC) : new ScaledEffectSpec(enabled, size, color);
   }
}

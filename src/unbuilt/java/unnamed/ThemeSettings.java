/*
 * Reads theme settings once from a Context into final fields: a boolean flag, two padding
 * dimensions, an icon size and the display density. Later changes to the theme are not reflected.
 */
package unnamed;

import android.content.Context;

public final class ThemeSettings {

   /**
    * Math.round turns 5.1000000000000005 into 5.
    */
   public static final int DEFAULT_RADIUS = (int)Math.round(5.1000000000000005);
   public final boolean enabled;
   public final int paddingStart;
   public final int paddingEnd;
   public final int iconSize;
   public final float density;

   public ThemeSettings(Context context) {
      boolean enabled = ByteUtils.resolveBoolean(context.getTheme(), 2130969046, false);
      int paddingStart = ThemeIcons.resolveDimension(context, 2130969045);
      int paddingEnd = ThemeIcons.resolveDimension(context, 2130969044);
      int iconSize = ThemeIcons.resolveDimension(context, 2130968887);
      // density is the DisplayMetrics scale factor from dp to pixels.
      float density = context.getResources().getDisplayMetrics().density;
      this.enabled = enabled;
      this.paddingStart = paddingStart;
      this.paddingEnd = paddingEnd;
      this.iconSize = iconSize;
      this.density = density;
   }
}

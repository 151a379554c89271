/*
 * Constant theme defaults: a base style, a priority, spacing, stroke and corner sizes, packed text
 * sizes, a brush and a packed letter spacing.
 */
package unnamed;

public abstract class ThemeDefaults2 {
   public static final ColorScheme defaultStyle = ComposeKeys.baseStyle;
   public static final byte defaultPriority = (byte)5;
   public static final float smallSpacing = 12.0F;
   public static final float mediumSpacing = 8.0F;
   public static final float largeSpacing = 24.0F;
   public static final float strokeWidth = 1.0F;
   public static final float cornerRadius = 8.0F;
   public static final long defaultTextSize = SharedHelpers2.packInt(14);
   public static final BrushStyle defaultBrush;
   public static final long largeTextSize;
   public static final long defaultLetterSpacing;

   static {
      defaultBrush = BrushStyle.regular;
      largeTextSize = SharedHelpers2.packInt(20);
      defaultLetterSpacing = SharedHelpers2.packLongAndFloat(4294967296L, 0.1F);
   }
}

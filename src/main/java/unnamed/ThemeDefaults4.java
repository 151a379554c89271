/*
 * Static theme defaults: the primary, on-primary, on-surface and on-surface-variant colour roles,
 * plus an icon size of 40 in unstated units.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerBasedShape;

public abstract class ThemeDefaults4 {
    public static final ColorRole onPrimaryColor;
    public static final ColorRole primaryColor;
    public static final ColorRole variantColor;
    public static final float iconSize = 40;

    public static final ColorRole contentColor;

    public static final ColorRole surfaceColor;

    static {
        CornerBasedShape defaultCorners = CornerSizes.defaultCorners;
        primaryColor = ColorRole.Primary;
        surfaceColor = ColorRole.OnSurface;
        variantColor = ColorRole.OnSurfaceVariant;
        onPrimaryColor = ColorRole.OnPrimary;
        // contentColor is the same role as surfaceColor, and Java only accepts this read once
        // surfaceColor has been assigned above it.
        contentColor = surfaceColor;
    }
}

/*
 * Holds fixed style tokens for one component as static constants set once in the static
 * initializer; the class is abstract and has no instance members, so it is only read through its
 * statics, and iconColor reuses containerColor, so both are ColorRole.Primary.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerBasedShape;

public abstract class DefaultsTokens {

    public static final ColorRole containerColor;
    public static final float elevation;
    public static final CornerBasedShape shape;
    public static final ColorRole contentColor;
    public static final float minHeight;
    public static final ColorRole iconColor;
    public static final TypographyKey textStyle;

    static {
        containerColor = ColorRole.Primary;
        elevation = 3.0F;
        // The shape comes from CornerSizes.cornersOf with the same 3.0F value used for elevation;
        // the two are separate constants, so changing one leaves the other as it is.
        shape = CornerSizes.cornersOf(3.0F);
        contentColor = ColorRole.Surface;
        minHeight = 48.0F;
        iconColor = containerColor;
        textStyle = TypographyKey.TitleSmall;
    }
}

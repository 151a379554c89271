/*
 * Shared layout constants: a spacing value taken from ShapeFactory.v1, and padding built once from
 * (12, 0, 12, 0) through ComposeBridges.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

public abstract class DefaultPaddings {
    public static final float defaultSpacing = ShapeFactory.v1;

    public static final PaddingValues defaultInsets;

    static {
        defaultInsets = ComposeBridges.paddingValues(12.0f, 0.0f, 12.0f, 0.0f);
    }
}

/*
 * Holds one default text style, built once from TextStyle.DEFAULT by a copy that applies a custom
 * color spec.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

public abstract class ThemeDefaults {
    public static final TextStyle DEFAULT_STYLE;

    static {
        ColorSpec colorSpec = new ColorSpec(ColorPalette.DEFAULT, 0, 0);
        DEFAULT_STYLE = TextStyleValue.copy(TextStyle.DEFAULT, 0L, 0L, null, null, 0L, 0L, colorSpec, 15204351);
    }
}

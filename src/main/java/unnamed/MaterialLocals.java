package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

/**
 * material3's theme locals (their Kotlin declarations are internal), for the app holders that name
 * them and for the colour and style snapshots.
 */
public final class MaterialLocals {
    public static final ProvidableCompositionLocal<ColorScheme> COLOR_SCHEME = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<Typography> TYPOGRAPHY = TypographyKt.getLocalTypography();
    public static final ProvidableCompositionLocal<Color> CONTENT_COLOR = ContentColorKt.getLocalContentColor();
    public static final ProvidableCompositionLocal<TextStyle> TEXT_STYLE = TextKt.getLocalTextStyle();
    public static final ProvidableCompositionLocal<Shapes> SHAPES = ShapesKt.getLocalShapes();

    private MaterialLocals() {
    }
}

/*
 * Composable body that picks a background, border and content color from a ColorScheme by two
 * flags and draws a surface with them. All three colors follow the same choice: base when
 * useAltColors is false, hover when it is true and pressed is false, and active when both are
 * true. When the composer declines to execute, the group is skipped instead.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ThemedDrawFunction implements Function2 {
    public final ColorScheme palette;
    public final boolean useAltColors;
    public final boolean pressed;
    public final Function2 content;
    public final TextStyle modifier;
    public final float elevation;
    public final PaddingValues shape;

    public ThemedDrawFunction(ColorScheme palette, boolean useAltColors, boolean pressed, Function2 content, TextStyle modifier, float elevation, PaddingValues shape) {
        this.palette = palette;
        this.useAltColors = useAltColors;
        this.pressed = pressed;
        this.content = content;
        this.modifier = modifier;
        this.elevation = elevation;
        this.shape = shape;
    }

    @Override // unnamed.DesktopToolHandler
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        Composer composerImpl = (Composer) composer;
        // The two tests (i & 3) != 2 and i & 1 go to shouldExecute; when it returns false,
        // skipToGroupEnd takes the place of drawing.
        if (composerImpl.shouldExecute((i & 3) != 2, i & 1)) {
            ColorScheme palette = this.palette;
            // For example, useAltColors true and pressed false select hoverBackground here, and
            // hoverBorder and hoverContent below.
            long background = !this.useAltColors ?
                    palette.baseBackground :
                    !this.pressed ?
                            palette.hoverBackground :
                            palette.activeBackground;
            long border = !this.useAltColors ?
                    palette.baseBorder :
                    !this.pressed ?
                            palette.hoverBorder :
                            palette.activeBorder;
            long content = !this.useAltColors ?
                    palette.baseContent :
                    !this.pressed ?
                            palette.hoverContent :
                            palette.activeContent;
            PaddingValues padding = this.shape;
            // The surface receives the captured content lambda, the TextStyle held in modifier,
            // the three chosen colors, the elevation and the PaddingValues held in shape, with 0
            // as the final argument.
            SurfaceBuilder.drawSurface(this.content, this.modifier, background, border, content, this.elevation, padding, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}

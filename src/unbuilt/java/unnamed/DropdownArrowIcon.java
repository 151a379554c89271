/*
 * Composable that shows a dropdown arrow, turned upside down while expanded. The vector is built
 * on first use and kept in a static field, so later calls reuse it. The body runs inside a restart
 * group. When the composer reports nothing changed, the body is skipped, and the returned scope
 * gets a callback that re-invokes the drawing with the same arguments.
 */
package unnamed;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;

public final class DropdownArrowIcon {

    public static final DropdownArrowIcon INSTANCE = new DropdownArrowIcon();

    static {
        if (!(16.0f >= 0.0f & 16.0f >= 0.0f & 0.0f >= 0.0f & 0.0f >= 0.0f)) {
            Logger5.fail("Padding must be non-negative");
        }
    }

    public final void drawDropdownArrow(boolean expanded, Modifier modifier, Composer composer, int changed) {
        Composer composer2 = (Composer) composer;
        composer2.startRestartGroup(-1732824199);
        // Bit 4 marks expanded as changed and 2 as unchanged; 0x30 is always set for the modifier
        // slot.
        int dirty = changed | (composer2.changed(expanded) ? 4 : 2) | 0x30;
        Modifier resultModifier;
        // Masked with 0x13, the value equals 18 only when expanded is unchanged and bit 1 is
        // clear, so only then may execution be skipped.
        if (composer2.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            ImageVector icon = AppIcons.arrowDropDown;
            // Build the arrow icon once and cache it
            if (icon == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                int fillType = VectorDefaults.fillType;
                SolidColor fill = new SolidColor(ColorPalette.defaultColor);
                ArrayList list = new ArrayList<>(32);
                // In the 24-unit viewport the path goes from (7,10) to (12,15) to (17,10), a
                // downward V.
                list.add(new PathMoveTo(7.0f, 10.0f));
                list.add(new PathRelativeLineTo(5.0f, 5.0f));
                list.add(new PathRelativeLineTo(5.0f, -5.0f));
                icon = VectorPaths.addPath(list, PathOptions.defaults, builder, list, fill);
                AppIcons.arrowDropDown = icon;
            }
            float degree = expanded ? 180.0f : 0.0f;
            Companion companion = Companion.INSTANCE;
            Modifier rotated;
            if (degree == 0.0f) {
                rotated = companion;
            } else {
                rotated = GraphicsLayerModifiers.graphicsLayer(companion, 0.0f, 0.0f, 0.0f, 0.0f, degree, 0L, null, false, 0L, 0L, 1048319);
            }
            DividerComponent.render(icon, null, rotated, 0L, composer2, 48, 8);
            resultModifier = companion;
        } else {
            composer2.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateScope u = composer2.endRestartGroup();
        if (u != null) {
            u.updateScope((kotlin.jvm.functions.Function2) new RecomposeCallback((byte) 4, changed, this, resultModifier, expanded));
        }
    }
}

package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

/** The code's name for kotlin.math's rounding (roundToInt), and for material3's HorizontalDivider. */
public final class IconSourceD {
    private IconSourceD() {
    }

    public static void icon(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        WidgetConfigParts.divider(modifier, thickness, color, composer, changed, defaults);
    }

    // The other names the settings lists, dialogs and rows give the same HorizontalDivider.
    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        icon(modifier, thickness, color, composer, changed, defaults);
    }

    public static void horizontalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        icon(modifier, thickness, color, composer, changed, defaults);
    }

    public static void Spacer(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        icon(modifier, thickness, color, composer, changed, defaults);
    }

    public static void render(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        icon(modifier, thickness, color, composer, changed, defaults);
    }

    /** material3's IconButton (IconButtons.iconButton), as the desktop's app-window and pack rows call it. */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int mask) {
        IconButtons.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, mask);
    }

    public static int round(double value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    /** Kotlin's Float.roundToInt(): a pixel offset in whole pixels (a dragged row's offset). */
    public static int toIntPx(float value) {
        return MathKt.roundToInt(value);
    }

    /** Kotlin's Double.toInt(): truncates toward zero, NaN gives 0. */
    public static int toInt(double value) {
        return (int) value;
    }

    /** A slider's value reported in whole steps (SettingsUpdateAction mode 22): Kotlin's Float.roundToInt(), boxed. */
    public static Integer fromFloat(float value) {
        return MathKt.roundToInt(value);
    }

    /** A percentage as the settings screen shows it: Kotlin's Float.roundToInt(), boxed. */
    public static Integer getValue(float value) {
        return MathKt.roundToInt(value);
    }
}

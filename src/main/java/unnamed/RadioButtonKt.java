package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/**
 * material3's RadioButton in the shrunk form a chooser calls (selected, click, modifier, enabled,
 * colours; the interaction source, never given, is left to its default: mask bit 5), with the
 * callers' changed flags and default mask in RadioButton's own numbering.
 */
public final class RadioButtonKt {
    private RadioButtonKt() {
    }

    public static void radioButton(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, RadioButtonColors colors,
            Composer composer, int changed, int defaults) {
        androidx.compose.material3.RadioButtonKt.RadioButton(selected, onClick, modifier, enabled, colors, null, composer, changed, defaults | 32);
    }

    /**
     * The host authentication form's progress bar: material3's indeterminate LinearProgressIndicator
     * (HostAuthFields.progress) in the given colour. The brush (LocalBrush's) and the draw step are
     * the shrunk call's; material3's indicator takes neither.
     */
    public static void draw(Modifier modifier, Brush brush, long color, long trackColor, float strokeWidth, float gapSize, Object strokeCap,
            Function1 drawStep, Composer composer, int changed, int defaults) {
        HostAuthFields.progress(modifier, color, composer, 0);
    }
}

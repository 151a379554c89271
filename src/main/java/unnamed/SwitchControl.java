package unnamed;

import androidx.compose.material3.SwitchColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/**
 * material3's Switch under the holder name two settings rows call it by (its default mask, 124, is
 * Switch's own: thumbContent and interactionSource are left to their defaults, as Material3Switch.Switch does).
 */
public final class SwitchControl {
    private SwitchControl() {
    }

    public static void Switch(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, SwitchColors colors,
            Composer composer, int changed, int defaults) {
        Material3Switch.Switch(checked, onCheckedChange, modifier, enabled, colors, composer, changed, defaults);
    }

    public static void render(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, SwitchColors colors,
            Composer composer, int changed, int defaults) {
        Material3Switch.Switch(checked, onCheckedChange, modifier, enabled, colors, composer, changed, defaults);
    }
}

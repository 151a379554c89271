package unnamed;

import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/**
 * material3's Switch: the callers' changed and default masks are those of
 * material3's Switch, whose thumbContent and interactionSource they leave at their defaults.
 */
public final class Material3Switch {
    private static final int DROPPED_DEFAULTS = (1 << 3) | (1 << 6);

    private Material3Switch() {
    }

    public static void Switch(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, SwitchColors colors,
            Composer composer, int changed, int defaults) {
        SwitchKt.Switch(checked, onCheckedChange, modifier, null, enabled, colors, null, composer, changed, defaults | DROPPED_DEFAULTS);
    }
}

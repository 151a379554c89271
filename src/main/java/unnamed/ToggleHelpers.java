package unnamed;

import androidx.compose.material3.SwitchColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** The layouts' modifier materialization and material3's Switch under the names the Linux VM setup card calls them by. */
public final class ToggleHelpers {
    private ToggleHelpers() {
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return Broadcast.materializeModifier(composer, modifier);
    }

    public static void toggleSwitch(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, SwitchColors colors,
            Composer composer, int changed, int defaults) {
        SwitchControl.Switch(checked, onCheckedChange, modifier, enabled, colors, composer, changed, defaults);
    }
}

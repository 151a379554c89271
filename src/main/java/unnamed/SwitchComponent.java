package unnamed;

import androidx.compose.material3.SwitchColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/**
 * material3's Switch under the name the tunnels screen's auto-proxy row calls it by (checked, change,
 * modifier, enabled, colours; material3's changed and default masks), handed to {@link Material3Switch}.
 */
public final class SwitchComponent {
    private SwitchComponent() {
    }

    public static void Switch(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, SwitchColors colors,
            Composer composer, int changed, int defaults) {
        Material3Switch.Switch(checked, onCheckedChange, modifier, enabled, colors, composer, changed, defaults);
    }
}

package unnamed;

import androidx.compose.material3.SelectableChipColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** material3's FilterChip (Switches.filterChip) under the name the port forward's type chips call it by. */
public final class OptionRow {
    private OptionRow() {
    }

    public static void show(boolean selected, Function0 onClick, Function2 label, Modifier modifier, boolean enabled, Function2 leadingIcon,
            Function2 trailingIcon, Shape shape, SelectableChipColors colors, Composer composer, int changed, int defaults) {
        Switches.filterChip(selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, composer, changed, defaults);
    }
}

package unnamed;

import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * material3's FilterChip (selected, click, label, modifier, enabled, icons, shape, colours) under the
 * name a chip group calls it by; the elevation, border and interaction source are never given (the
 * callers' default mask, 4088, leaves parameters 3 to 11 at their defaults), and the changed flags
 * are FilterChip's own.
 */
public final class SelectionGroup {
    private SelectionGroup() {
    }

    public static void radioButton(boolean selected, Function0 onClick, Function2 label, Modifier modifier, boolean enabled, Function2 leadingIcon,
            Function2 trailingIcon, Shape shape, SelectableChipColors colors, Composer composer, int changed, int defaults) {
        ChipKt.FilterChip(selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, null, null, null, composer, changed, 0,
                defaults | (1 << 9) | (1 << 10) | (1 << 11));
    }
}

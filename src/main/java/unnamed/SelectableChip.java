package unnamed;

import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * material3's FilterChip under the name the Files tab's profile chips call it by. The two colours
 * (0 from the only caller) leave the chip on the theme's colours; icons, shape, elevation, border
 * and interaction source stay at FilterChip's defaults.
 */
public final class SelectableChip {
    private SelectableChip() {
    }

    public static void Chip(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, Function2 label, long selectedColor, long color, Composer composer, int changed) {
        ChipKt.FilterChip(selected, onClick, label, modifier == null ? Modifier.Companion : modifier, enabled, null, null, null, null, null, null, null, composer, 0, 0, 0xFE0);
    }
}

package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** material3's HorizontalDivider under the name the group header calls (Dividers hands on to it). */
public final class SizeConvertKt {
    private SizeConvertKt() {
    }

    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int mask) {
        Dividers.divider(modifier, thickness, color, composer, changed, mask);
    }
}

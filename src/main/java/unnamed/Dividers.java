package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** material3's HorizontalDivider under the holder name and forms the composables call. */
public final class Dividers {
    private Dividers() {
    }

    public static void horizontalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed, int mask) {
        DividerBridge.horizontal(modifier, thickness, color, mask, composer, changed & 0x3FF);
    }

    public static void horizontal(Modifier modifier, float thickness, long color, Composer composer, int changed, int mask) {
        horizontalDivider(modifier, thickness, color, composer, changed, mask);
    }

    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int mask) {
        horizontalDivider(modifier, thickness, color, composer, changed, mask);
    }
}

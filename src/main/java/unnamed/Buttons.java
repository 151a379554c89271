package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * material3's Button under the holder the callers use: onClick, modifier, enabled and the row content
 * (a composable lambda of RowScope); shape and colours take Button's defaults.
 */
public final class Buttons {
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object content, Composer composer,
            int changed, int defaults) {
        int mask = 0x1f8 | (modifier == null ? 2 : 0);
        ButtonKt.Button(onClick, modifier, enabled, null, null, null, null, null, null, (Function3) content, composer, 0, mask);
    }

    private Buttons() {
    }
}

package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose composables under the holder name some rows call them from: material3's Surface (colours
 * packed, elevations in dp, Surface's own default mask: Surfaces.surface) and, in the 7-parameter form
 * whose content comes last (changed bits of parameter 6, defaults 62), material3's IconButton
 * (IconButtons.iconButton).
 */
public final class SurfaceKt {
    private SurfaceKt() {
    }

    public static void surface(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation, float shadowElevation,
            BorderStroke border, Function2 content, Composer composer, int changed, int defaults) {
        Surfaces.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, defaults);
    }

    /** material3's IconToggleButton (ToggleButtons.iconToggle) in the 9-argument form ShowPointerMode's switch calls. */
    public static void Card(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabledSlot,
            IconToggleButtonColors colors, MutableInteractionSource interactionSource, Object content, Composer composer, int changed) {
        ResultCallback3 callback = onCheckedChange instanceof ResultCallback3 ? (ResultCallback3) onCheckedChange : onCheckedChange::invoke;
        ToggleButtons.iconToggle(checked, callback, modifier, enabledSlot, colors, interactionSource, content, composer, changed);
    }

    public static void Surface(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource,
            Function2 content, Composer composer, int changed, int defaults) {
        IconButtons.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }
}

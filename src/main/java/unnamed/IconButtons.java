package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * material3's IconButton under the holder name the composables call it by, with the callers' changed
 * flags and default-argument mask; the form without a shape leaves it at its default (mask bit 5).
 */
public final class IconButtons {
    private IconButtons() {
    }

    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int mask) {
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, null, content, composer, changed, mask | 32);
    }

    /**
     * The terminal options sheet's close and menu buttons: material3's IconButton with the arguments in the
     * order the sheet gives them (shape, colors, interaction source). A set mask bit leaves that argument at
     * its default whatever value stands in its place (the menu button's enabled is given as false with its
     * bit set); the change bits are not handed on (0: the content is compared).
     */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int mask) {
        int defaults = (mask & 2) | (mask & 4) | ((mask & 16) != 0 ? 8 : 0) | ((mask & 32) != 0 ? 16 : 0) | ((mask & 8) != 0 ? 32 : 0);
        IconButtonKt.IconButton(onClick, modifier, (mask & 4) != 0 || enabled, colors, interactionSource, shape, content, composer, 0, defaults);
    }

    public static void showButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int mask) {
        iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, mask);
    }

    /** The terminal selection toolbar's icon buttons: material3's IconButton without a shape argument. */
    public static void IconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int mask) {
        iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, mask);
    }

    public static void IconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Shape shape, Function2 content, Composer composer, int changed, int mask) {
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, shape, content, composer, changed, mask);
    }
}

package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The terminal screen's floating button (its exit-fullscreen button, imported by the screen as
 * FloatingButton): material3's IconButton (onClick, modifier, enabled, colors, interactionSource,
 * shape, content). The screen's call leaves out the shape, which its defaults bits (2-5) leave at
 * material3's default with the enabled flag, colours and interaction source.
 */
public final class TerminalFloatingButton {
    private TerminalFloatingButton() {
    }

    public static void FloatingButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, null, content, composer, changed,
                defaults | 32);
    }
}

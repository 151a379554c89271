package unnamed;

import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * material3's FilledIconButton under the holder name the terminal options sheet's move up/down buttons call
 * it by; the interaction source, which the callers leave at its default, is not among the arguments.
 */
public final class FilledIconButtons {
    private FilledIconButtons() {
    }

    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, IconButtonColors colors, Function2 content, Composer composer, int changed, int mask) {
        IconButtonKt.FilledIconButton(onClick, modifier, enabled, shape, colors, null, content, composer, changed, mask | 32);
    }
}

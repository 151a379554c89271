package unnamed;

import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/**
 * material3's Card under the holder name the callers use: modifier, a null shape slot, the colours,
 * a null elevation slot and the column content; shape, elevation and border take their defaults.
 */
public final class Cards {
    private Cards() {
    }

    public static void card(Modifier modifier, Object shape, CardPalette colors, Object elevation, Function3 content,
            Composer composer, int changed, int defaults) {
        CardKt.Card(modifier, null, colors.colors, null, null, content, composer, 0, 2 | 8 | 16);
    }
}

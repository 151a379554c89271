package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.text.TextStyle;

/**
 * material3's LocalTextStyle (TextKt) under the names the callers use.
 */
public final class LocalTextStyle {
    public static final ProvidableCompositionLocal<TextStyle> key = TextKt.getLocalTextStyle();
    public static final ProvidableCompositionLocal<TextStyle> LOCAL = key;
    public static final ProvidableCompositionLocal<TextStyle> KEY = key;
    public static final ProvidableCompositionLocal<TextStyle> INSTANCE = key;
    public static final ProvidableCompositionLocal<TextStyle> CURRENT = key;
    public static final ProvidableCompositionLocal<TextStyle> localKey = key;

    private LocalTextStyle() {
    }
}

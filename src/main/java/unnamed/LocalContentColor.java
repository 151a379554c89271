package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.ui.graphics.Color;

/**
 * material3's LocalContentColor (ContentColorKt) under the names the callers use.
 */
public final class LocalContentColor {
    public static final ProvidableCompositionLocal<Color> key = ContentColorKt.getLocalContentColor();
    public static final ProvidableCompositionLocal<Color> KEY = key;
    public static final ProvidableCompositionLocal<Color> LOCAL = key;
    public static final ProvidableCompositionLocal<Color> INSTANCE = key;
    public static final ProvidableCompositionLocal<Color> local = key;
    public static final ProvidableCompositionLocal<Color> current = key;

    private LocalContentColor() {
    }
}

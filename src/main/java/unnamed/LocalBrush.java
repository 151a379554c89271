package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * A composition local the host authentication form reads for its progress bar's brush
 * (LocalBrushHolder); nothing in the tree provides one, so it reads the default, an unspecified
 * solid colour.
 */
public final class LocalBrush {
    public static final ProvidableCompositionLocal INSTANCE =
            CompositionLocalKt.staticCompositionLocalOf(() -> LocalBrushHolder.DEFAULT);

    private LocalBrush() {
    }
}

package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.coroutines.CoroutineContext;

/** The code's name for CoroutineContext.plus. */
public final class ContextsKt {
    private ContextsKt() {
    }

    public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }

    /** The theme row's icon (Filled.ColorLens), built once by the settings screen. */
    public static ImageVector colorLensIcon;

    /** The text width row's icon (Filled.FormatSize), built once by the settings screen. */
    public static ImageVector formatSizeIcon;
}

package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * The app theme under the name the widget configuration screen wraps its content in: hands on to
 * AppTheme.apply (material colours, dark or light, dynamic when asked).
 */
public final class ThemeWrapper {
    private ThemeWrapper() {
    }

    public static void render(boolean darkTheme, boolean dynamicColor, ComposableLambda content, Composer composer, int changed) {
        AppTheme.apply(darkTheme, dynamicColor, content, composer, changed);
    }
}

package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/** material3's Surface (ScreenHost.show: the theme's colours) under the name the tunnel form wraps itself in. */
public final class SurfaceLayout {
    private SurfaceLayout() {
    }

    public static void render(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation, float shadowElevation,
            BorderStroke border, ComposableLambda content, Composer composer, int changed, int defaults) {
        ScreenHost.show(modifier, content, composer, 0);
    }
}

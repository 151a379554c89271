package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/** material3's Icon for an ImageVector under the holder name the app list calls it by (DividerComponent.render: tint as a packed Long). */
public final class IconComposables {
    private IconComposables() {
    }

    public static void icon(ImageVector icon, String description, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        DividerComponent.render(icon, description, modifier, tint, composer, changed, defaults);
    }
}

package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/** material3's Icon under the name the app pack list's buttons draw it by (see TextLabelComponents). */
public final class ShellData {
    private ShellData() {
    }

    public static void drawTextLabel(ImageVector icon, String description, Modifier modifier, long tint, Composer composer, int changed, int mask) {
        TextLabelComponents.icon(icon, description, modifier, tint, composer, changed, mask);
    }
}

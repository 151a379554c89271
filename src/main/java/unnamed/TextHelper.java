package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Partial: the text fields and touch-app icons (the first commit's path data, in SettingsIcons). The first
 * commit's whole class waits in src/unbuilt.
 */
public final class TextHelper {
    private TextHelper() {
    }

    public static ImageVector getTextFieldsIcon() {
        return SettingsIcons.textFields();
    }

    public static ImageVector getTouchAppIcon() {
        return SettingsIcons.touchApp();
    }
}

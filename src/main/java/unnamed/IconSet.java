package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The icon UiUtils.SettingsItem's row leads with (Filled.Person, built by UiUtils). */
public final class IconSet {
    public static ImageVector leadingIcon() {
        return UiUtils.getPersonIcon();
    }

    private IconSet() {
    }
}

package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The icon UiUtils.SettingsItem's row leads with (Filled.Person, built by UiUtils). */
public final class IconSet {
    public static ImageVector leadingIcon() {
        return UiUtils.getPersonIcon();
    }

    /** The trailing icon of ComposeLambda13's titled row (kind 15); the first commit holds no path data for it. */
    public static ImageVector icon() {
        return ExtraKeysIcons.INSTANCE.placeholder("RowTrailing");
    }

    private IconSet() {
    }
}

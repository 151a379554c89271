package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Icons that the screens build on first use and keep (the first commit names this holder and
 * defines it nowhere): the settings screen's mouse icon.
 */
public final class IconCache {
    public static ImageVector mouseIcon;

    private IconCache() {
    }

    /** The keyboard section's layout icon (Filled.KeyboardAlt), built on first use. */
    public static ImageVector keyboardAlt;

    /** The Files tab's source chip icon for a cloud (rclone) profile (Filled.Cloud), built on first use. */
    public static ImageVector cloud;
}

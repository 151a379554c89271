package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The settings cards' icon, built on first use and kept. */
public final class NotificationsIconCache {
    public static ImageVector cached;

    private NotificationsIconCache() {
    }
}

package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The settings cards' icon, built on first use and kept. */
public final class LaptopIconCache {
    public static ImageVector cached;

    private LaptopIconCache() {
    }
}

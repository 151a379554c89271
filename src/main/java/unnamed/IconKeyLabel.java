package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** A key label drawn as an icon; label is the icon's description. */
public final class IconKeyLabel extends KeyLabel {
    public final ImageVector icon;
    public final String label;

    public IconKeyLabel(ImageVector icon, String label) {
        this.icon = icon;
        this.label = label;
    }
}

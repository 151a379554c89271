package unnamed;

import androidx.compose.ui.text.android.TextLayout;

/**
 * Compose's TextLayout under its shrunk name: i and j are its primary and secondary horizontal
 * positions of an offset.
 */
public final class hj8 {
    public final TextLayout layout;

    public hj8(TextLayout layout) {
        this.layout = layout;
    }

    public float i(int offset, boolean upstream) {
        return layout.getPrimaryHorizontal(offset, upstream);
    }

    public float j(int offset, boolean upstream) {
        return layout.getSecondaryHorizontal(offset, upstream);
    }
}

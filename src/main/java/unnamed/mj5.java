package unnamed;

import androidx.compose.ui.text.AndroidParagraph;
import androidx.compose.ui.text.ParagraphInfo;

/**
 * Compose's ParagraphInfo under its shrunk name: a is the paragraph, d maps a text offset into it.
 */
public final class mj5 {
    public final ParagraphInfo info;
    public final jj a;

    public mj5(ParagraphInfo info) {
        this.info = info;
        this.a = new jj((AndroidParagraph) info.getParagraph());
    }

    /** The offset within this paragraph, clamped to its range. */
    public int d(int offset) {
        return info.toLocalIndex(offset);
    }
}

package unnamed;

import androidx.compose.ui.text.AndroidParagraph;
import androidx.compose.ui.text.ParagraphInfo;

/**
 * Compose's ParagraphInfo as the cursor code reads it: a is the paragraph, d maps a text offset into it.
 */
public final class ParagraphInfoParts {
    public final ParagraphInfo info;
    public final jj a;

    public ParagraphInfoParts(ParagraphInfo info) {
        this.info = info;
        this.a = new jj((AndroidParagraph) info.getParagraph());
    }

    /** The offset within this paragraph, clamped to its range. */
    public int d(int offset) {
        return info.toLocalIndex(offset);
    }
}

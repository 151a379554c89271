package unnamed;

import androidx.compose.foundation.text.selection.SelectableInfo;
import androidx.compose.foundation.text.selection.Selection;

/**
 * Compose foundation's SelectableInfo (one selectable text in a selection) under its app name;
 * its text layout is {@link #layout}.
 */
public final class SelectableText {
    public final SelectableInfo info;
    public final TextLayout layout;

    public SelectableText(SelectableInfo info) {
        this.info = info;
        this.layout = new TextLayout(info.getTextLayoutResult());
    }

    /** The selection anchor at the given offset of this text. */
    public Selection.AnchorInfo anchorAt(int offset) {
        return info.anchorForOffset(offset);
    }
}

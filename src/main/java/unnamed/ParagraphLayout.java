package unnamed;

import androidx.compose.ui.text.MultiParagraph;

/** ui-text's MultiParagraph under the name the callers use. */
public final class ParagraphLayout {
    public final MultiParagraph paragraphs;

    public ParagraphLayout(MultiParagraph paragraphs) {
        this.paragraphs = paragraphs;
    }

    public int getLineForOffset(int offset) {
        return paragraphs.getLineForOffset(offset);
    }
}

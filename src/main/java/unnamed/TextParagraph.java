package unnamed;

import androidx.compose.ui.text.Paragraph;

/** One laid-out paragraph (ui-text's Paragraph) under the name ParagraphInfo holds it by. */
public final class TextParagraph {
    public final Paragraph paragraph;

    public TextParagraph(Paragraph paragraph) {
        this.paragraph = paragraph;
    }
}

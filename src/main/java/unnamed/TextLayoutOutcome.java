package unnamed;

import androidx.compose.ui.text.TextLayoutResult;

/** ui-text's TextLayoutResult (final) with its input and paragraphs as the fields the callers read. */
public final class TextLayoutOutcome {
    public final TextLayoutResult result;
    public final TextLayoutInput layoutInput;
    public final ParagraphLayout multiParagraph;

    public TextLayoutOutcome(TextLayoutResult result) {
        this.result = result;
        this.layoutInput = new TextLayoutInput(result.getLayoutInput());
        this.multiParagraph = new ParagraphLayout(result.getMultiParagraph());
    }

    public TextDirection getBidiRunDirection(int offset) {
        return TextDirection.of(result.getBidiRunDirection(offset));
    }

    public TextDirection getParagraphDirection(int offset) {
        return TextDirection.of(result.getParagraphDirection(offset));
    }
}

package unnamed;

/** ui-text's TextLayoutInput (final) with its text as the field the callers read. */
public final class TextLayoutInput {
    public final androidx.compose.ui.text.TextLayoutInput input;
    public final AnnotatedText annotated;

    public TextLayoutInput(androidx.compose.ui.text.TextLayoutInput input) {
        this.input = input;
        this.annotated = new AnnotatedText(input.getText());
    }
}

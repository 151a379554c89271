package unnamed;

import androidx.compose.ui.text.AnnotatedString;

/**
 * Compose's AnnotatedString under its shrunk name: holds the real one and its plain text (b).
 */
public final class so {
    public final AnnotatedString annotated;
    public final String b;

    public so(AnnotatedString annotated) {
        this.annotated = annotated;
        this.b = annotated.getText();
    }
}

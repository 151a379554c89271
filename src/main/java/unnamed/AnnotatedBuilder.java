package unnamed;

import androidx.compose.ui.text.AnnotatedString;

/**
 * ui-text's AnnotatedString.Builder (a final class) under the name the markdown renderer uses: styles
 * and links are pushed as the app's holders of the library's values, and the text comes out as the
 * app's {@link AnnotatedText}.
 */
public final class AnnotatedBuilder {
    private final AnnotatedString.Builder builder = new AnnotatedString.Builder(16);

    public void append(String text) {
        builder.append(text);
    }

    public void appendChar(char c) {
        builder.append(c);
    }

    public int pushStyle(SpanStyleData style) {
        return builder.pushStyle(style.style);
    }

    public int pushLink(LinkAnnotation link) {
        return builder.pushLink(link.url);
    }

    public void pop(int index) {
        builder.pop(index);
    }

    public AnnotatedText toAnnotatedText() {
        return new AnnotatedText(builder.toAnnotatedString());
    }
}

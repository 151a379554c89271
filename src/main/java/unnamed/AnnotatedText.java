package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import java.util.Collections;
import java.util.List;

/**
 * ui-text's AnnotatedString (a final class) under the name the callers use: it holds the library's
 * string and gives its text and annotation ranges as the fields the callers read; {@link #string}
 * is what goes on to the library.
 */
public final class AnnotatedText implements CharSequence {
    public final AnnotatedString string;
    public final String text;
    public final String value;
    public final List annotations;

    public AnnotatedText(AnnotatedString string) {
        this.string = string;
        this.text = string.getText();
        this.value = this.text;
        this.annotations = string.getAnnotations$ui_text();
    }

    public AnnotatedText(String text) {
        this(new AnnotatedString(text, Collections.emptyList()));
    }

    /** The app's text of a library string (an AnnotatedText as it stands; null stays null). */
    public static AnnotatedText of(Object text) {
        if (text == null || text instanceof AnnotatedText) {
            return (AnnotatedText) text;
        }
        return new AnnotatedText((AnnotatedString) text);
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return new AnnotatedText(string.subSequence(start, end));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AnnotatedText && ((AnnotatedText) other).string.equals(string);
    }

    @Override
    public int hashCode() {
        return string.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}

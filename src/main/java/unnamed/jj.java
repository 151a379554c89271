package unnamed;

import androidx.compose.ui.text.AndroidParagraph;
import androidx.compose.ui.text.android.TextLayout;

import java.lang.reflect.Field;

/**
 * Compose's AndroidParagraph under its shrunk name: d is its text layout (TextLayout). The paragraph keeps
 * its TextLayout in a private field, read here.
 */
public final class jj {
    public final AndroidParagraph paragraph;
    public final TextLayout d;

    public jj(AndroidParagraph paragraph) {
        this.paragraph = paragraph;
        this.d = layoutOf(paragraph);
    }

    private static TextLayout layoutOf(AndroidParagraph paragraph) {
        try {
            Field field = AndroidParagraph.class.getDeclaredField("layout");
            field.setAccessible(true);
            return (TextLayout) field.get(paragraph);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("AndroidParagraph has no readable layout", e);
        }
    }
}

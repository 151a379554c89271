package unnamed;

import android.text.Layout;

import androidx.compose.ui.text.android.TextLayout;

/**
 * Compose's text layout (androidx.compose.ui.text.android.TextLayout) as getRangeForRect reads
 * it: its Android layout as a field, and where each line's text ends.
 */
public final class TextLayoutHolder {
    public final TextLayout textLayout;
    public final Layout layout;

    public TextLayoutHolder(TextLayout textLayout) {
        this.textLayout = textLayout;
        this.layout = textLayout.getLayout();
    }

    public int getLineEndOffset(int line) {
        return textLayout.getLineEnd(line);
    }
}

package unnamed;

import android.text.Layout;

import androidx.compose.ui.text.android.LayoutHelper;

import java.text.Bidi;

/**
 * Compose's LayoutHelper (the paragraphs of an Android layout and their bidi runs) as
 * getRangeForRect reads it, with the layout as a field.
 */
public final class BidiLayoutHolder {
    public final Layout layout;
    private final LayoutHelper helper;

    public BidiLayoutHolder(Layout layout) {
        this.layout = layout;
        this.helper = new LayoutHelper(layout);
    }

    public int findParagraph(int offset, boolean upstream) {
        return helper.getParagraphForOffset(offset, upstream);
    }

    public int getParagraphStart(int paragraphIndex) {
        return helper.getParagraphStart(paragraphIndex);
    }

    public Bidi getBidi(int paragraphIndex) {
        return helper.analyzeBidi(paragraphIndex);
    }
}

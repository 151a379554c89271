package unnamed;

import androidx.compose.ui.text.MultiParagraphKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the paragraph (ParagraphInfoParts) that holds a text offset, as MultiParagraph does.
 */
public final class ParagraphFinder {
    private ParagraphFinder() {
    }

    public static int findParagraphByIndex(int offset, List paragraphs) {
        ArrayList infos = new ArrayList(paragraphs.size());
        for (Object paragraph : paragraphs) {
            infos.add(((ParagraphInfoParts) paragraph).info);
        }
        return MultiParagraphKt.findParagraphByIndex(infos, offset);
    }
}

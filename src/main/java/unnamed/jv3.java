package unnamed;

import androidx.compose.ui.text.MultiParagraphKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers under a shrunk name: m finds the paragraph (mj5) that holds a text offset.
 */
public final class jv3 {
    private jv3() {
    }

    public static int m(int offset, List paragraphs) {
        ArrayList infos = new ArrayList(paragraphs.size());
        for (Object paragraph : paragraphs) {
            infos.add(((mj5) paragraph).info);
        }
        return MultiParagraphKt.findParagraphByIndex(infos, offset);
    }
}

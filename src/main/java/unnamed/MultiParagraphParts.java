package unnamed;

import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.compose.ui.text.ParagraphInfo;

import java.util.ArrayList;

/**
 * Compose's MultiParagraph as the cursor code reads it, handing on to the real one: a is its intrinsics
 * (whose a is the text), f the line count, h the paragraphs (ParagraphInfoParts) in text order.
 */
public final class MultiParagraphParts {
    /** MultiParagraphIntrinsics: a is the annotated text laid out. */
    public static final class Intrinsics {
        public final so a;

        public Intrinsics(MultiParagraphIntrinsics intrinsics) {
            this.a = new so(intrinsics.getAnnotatedString());
        }
    }

    public final MultiParagraph paragraph;
    public final Intrinsics a;
    public final int f;
    public final ArrayList h;

    public MultiParagraphParts(MultiParagraph paragraph) {
        this.paragraph = paragraph;
        this.a = new Intrinsics(paragraph.getIntrinsics());
        this.f = paragraph.getLineCount();
        this.h = new ArrayList();
        for (ParagraphInfo info : paragraph.getParagraphInfoList$ui_text()) {
            this.h.add(new ParagraphInfoParts(info));
        }
    }

    /** The line that holds offset. */
    public int d(int offset) {
        return paragraph.getLineForOffset(offset);
    }

    /** The bottom of line. */
    public float b(int line) {
        return paragraph.getLineBottom(line);
    }

    /** Refuses an offset outside [0, text length]. */
    public void l(int offset) {
        int length = a.a.b.length();
        if (offset < 0 || offset > length) {
            throw new IllegalArgumentException("offset(" + offset + ") is out of bounds [0, " + length + ']');
        }
    }
}

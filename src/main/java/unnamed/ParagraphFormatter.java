package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 23: a paragraph's character range as "[start, end)", for layout error messages. */
public final class ParagraphFormatter implements Function1 {
    public final byte kind;

    public ParagraphFormatter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object paragraph) {
        ParagraphInfo info = (ParagraphInfo) paragraph;
        return "[" + info.startIndex + ", " + info.endIndex + ")";
    }
}

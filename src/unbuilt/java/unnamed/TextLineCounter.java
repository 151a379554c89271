/*
 * For each measured line, adds the number of wrapped rows it occupies to the shared IntBox. It
 * divides the line's rounded-up width by charsPerLine and counts at least one row per line.
 */
package unnamed;

public final class TextLineCounter implements LineCallback {

    public final TextMeasurer measurer;
    public final TextPaint2 paint;
    public final IntBox state;
    public final int charsPerLine;

    public TextLineCounter(TextMeasurer measurer, TextPaint2 paint, IntBox state, int charsPerLine) {
        this.measurer = measurer;
        this.paint = paint;
        this.state = state;
        this.charsPerLine = charsPerLine;
    }

    @Override
    public final void measure(int lineNum, CharSegment charSegment, PackedRuns packedRuns) {
        int width = (int) Math.ceil(measurer.measureChars(charSegment.chars, charSegment.offset, paint));
        // For example, width 250 with charsPerLine 100 gives ceil(2.5), which is 3 rows. An empty
        // line of width 0 still counts as 1.
        double rows = Math.max(1.0, Math.ceil(width * 1.0 / charsPerLine));
        state.value += (int) rows;
    }
}

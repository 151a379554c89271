/*
 * Iterates over input from offset 0, returning the spans from SpanSource and plain TextSpan ranges
 * for the gaps before and after them; one span at a time is held in currentSpan. With length 10
 * and one span from 3 to 5, it yields TextSpan 0 to 3, then the span, then TextSpan 5 to 10.
 */
package unnamed;

import java.util.Iterator;

public final class SpanRangeIterator implements Iterator {
    public final CharSequence input;
    public final SpanSource spans;
    public int position;
    public SpanNode currentSpan;

    public SpanRangeIterator(final CharSequence input, final SpanSource spans) {
        this.position = 0;
        this.currentSpan = null;
        this.input = input;
        this.spans = spans;
    }

    @Override
    public final boolean hasNext() {
        // Depends only on position, so iteration ends once a result reaches the input's end, even
        // if spans remain.
        return this.position < this.input.length();
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            JsonRpcErrors.throwNoSuchElement();
            return null;
        }
        SpanNode currentSpan = this.currentSpan;
        if (currentSpan == null) {
            final SpanSource spans = this.spans;
            if (spans.hasNext()) {
                if (!spans.hasNext()) {
                    JsonRpcErrors.throwNoSuchElement();
                    return null;
                }
                currentSpan = spans.nextSpan;
                spans.nextSpan = null;
                this.currentSpan = currentSpan;
            }
            else {
                // no spans left: the rest of the input is one plain range
                final int length = this.input.length();
                final TextSpan textSpan = new TextSpan(this.position, length, (byte)7);
                this.position = length;
                return textSpan;
            }
        }
        // A gap before the held span is returned first, and the span stays in currentSpan for the
        // next call.
        if (this.position < currentSpan.start) {
            final TextSpan textSpan = new TextSpan(this.position, currentSpan.start, (byte)7);
            this.position = currentSpan.start;
            return textSpan;
        }
        // A span that starts before position is still returned whole, and position jumps to its
        // end.
        this.position = currentSpan.end;
        this.currentSpan = null;
        return currentSpan;
    }

    @Override
    public final void remove() {
        // Removal is not supported.
        throw new UnsupportedOperationException("remove");
    }
}

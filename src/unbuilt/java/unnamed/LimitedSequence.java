/*
 * Sequence view over a source with a count; the constructor rejects a negative count.
 */
package unnamed;

import java.util.Iterator;

public final class LimitedSequence implements KeyIterator, BoundedFlowView {
    public final KeyIterator source;
    public final int count;

    public LimitedSequence(KeyIterator sequence, int count) {
        source = sequence;
        this.count = count;

        if (!(count >= 0)) {
            throw new IllegalArgumentException("count must be non-negative, but was " + count + ".");
        }
    }

    @Override
    public final KeyIterator takeFirstN(int n) {
        int newCount = count + n;
        // Adding the counts keeps chained calls one level deep. If count + n overflows, for
        // example Integer.MAX_VALUE + 1, the new view wraps this one instead.
        return (newCount < 0) ? new LimitedSequence(this, n) : new LimitedSequence(source, newCount);
    }

    @Override
    public final Iterator iterator() {
        return new ReadOnlyIterator(this);
    }

    @Override
    public final KeyIterator take() {
        int count = this.count;
        int newCount = count + 8;
        // Adds 8 to count; if that overflows, a PrefixSequence over this is returned instead.
        return (newCount < 0) ? new PrefixSequence(this) : new RangeSequence(source, count, newCount);
    }
}

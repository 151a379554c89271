/*
 * Span lookup fixed at one span and shared through DEFAULT; scroll requests are ignored.
 */
package unnamed;

import java.util.ArrayList;

public final class SingleSpanLookup implements SpanGrid {
    public static final SingleSpanLookup DEFAULT = new SingleSpanLookup();
    public final ArrayList spans = new ArrayList(1);

    public SingleSpanLookup() {
        this.spans.add(SpanItemFactory.create(0, 5L));
    }

    @Override
    public final void scrollToPosition(int i) {
    }

    @Override
    public final SpanItem getSpanItem(int i) {
        // Only index 0 exists; any other index throws IndexOutOfBoundsException from the list.
        return (SpanItem) this.spans.get(i);
    }

    @Override
    public final int getSpanCount() {
        return 1;
    }
}

/*
 * Grid contract keyed by adapter position, covering scrolling, span-item lookup and the span
 * count.
 */
package unnamed;

public interface SpanGrid {
    void scrollToPosition(int adapterPosition);

    SpanItem getSpanItem(int adapterPosition);

    int getSpanCount();
}

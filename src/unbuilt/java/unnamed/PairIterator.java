package unnamed;

/**
 * Iterates over keys and values stored side by side in {@link #items}; each {@link #next} call
 * returns a new {@link MapEntryView} for the next pair.
 */
public final class PairIterator extends SegmentCursor {
    public final EnumerationAdapter source;

    public PairIterator(EnumerationAdapter source) {
        this.source = source;
    }

    @Override
    public final Object next() {
        Object result;
        int i = this.index;
        // Each key is followed by its value, so index always points at a key and advances by two
        // per pair.
        this.index = i + 2;
        Object[] o = this.items;
        Object key = o[i];
        Object value = o[i + 1];
        EnumerationAdapter map = this.source;

        result = new MapEntryView(map, key, value);
        return result;
    }

}

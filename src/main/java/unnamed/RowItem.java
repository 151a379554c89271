package unnamed;

/**
 * A custom toolbar key in the key editor's list, with the row it sits in.
 */
public final class RowItem {
    public final ComposeContent content;
    public final RowSlot mode;

    public RowItem(ComposeContent content, RowSlot mode) {
        this.content = content;
        this.mode = mode;
    }

    /** A copy with new values; mask bit 1 keeps the key and bit 2 keeps the row. */
    public static RowItem copy(RowItem item, ComposeContent content, RowSlot mode, int mask) {
        if ((mask & 1) != 0) {
            content = item.content;
        }
        if ((mask & 2) != 0) {
            mode = item.mode;
        }
        return new RowItem(content, mode);
    }

    public static RowItem copy$default(RowItem item, ComposeContent content, RowSlot mode, int mask) {
        return copy(item, content, mode, mask);
    }
}

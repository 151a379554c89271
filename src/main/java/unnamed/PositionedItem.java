package unnamed;

/** An item with a position it is sorted by (SortComparator kind 22): an announce's hop count. */
public class PositionedItem {
    public final int position;

    public PositionedItem(int position) {
        this.position = position;
    }
}

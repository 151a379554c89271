package unnamed;

import java.util.List;

/** The toolbar's rows of entries (also read as the gesture list by the swipe-arrows check). */
public final class ConfigHolder2 {
    public final List<List<ListItem>> items;
    public final List rows;
    public final List gestures;

    public ConfigHolder2(List items) {
        items.getClass();
        this.items = items;
        this.rows = items;
        this.gestures = items;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConfigHolder2 && items.equals(((ConfigHolder2) other).items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The toolbar's rows of entries (also read as the gesture list by the swipe-arrows check). */
public final class ConfigHolder2 {
    public final List<List<ListItem>> items;
    public final List<List> rows;
    public final List gestures;

    /** The empty rows, the value StateResetAction kind 0 resets its state to. */
    public static final ConfigHolder2 DEFAULT = new ConfigHolder2(Collections.emptyList());

    public ConfigHolder2(List items) {
        items.getClass();
        this.items = items;
        this.rows = items;
        this.gestures = items;
    }

    /** The toolbar's first row of keys; empty when there is none. */
    public List firstRow() {
        return rows.isEmpty() ? Collections.emptyList() : (List) rows.get(0);
    }

    /** The toolbar's second row of keys; empty when there is none. */
    public List secondRow() {
        return rows.size() < 2 ? Collections.emptyList() : (List) rows.get(1);
    }

    /** Every row's keys in one list, the one strip the toolbar content body (ComposeContentLambda2) draws them as. */
    public List getRows() {
        List all = new ArrayList();
        for (Object row : rows) {
            all.addAll((List) row);
        }
        return all;
    }

    /** This config as the value a state is reset to. */
    public ConfigHolder2 currentValue() {
        return this;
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

package unnamed;

import java.util.List;

/**
 * A listing as its screen body shows it (SettingsScreenContent kind 0): its entries and the entry
 * held open, if any. No file of the first commit holds the class.
 */
public final class ListingState {
    public final List items;
    public final Object current;

    public ListingState(List items, Object current) {
        this.items = items;
        this.current = current;
    }
}

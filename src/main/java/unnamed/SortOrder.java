package unnamed;

import java.util.Arrays;
import java.util.List;

/** The Connections widget's order: as saved, or the recently used first. */
public enum SortOrder {
    SAVED_ORDER,
    RECENT_FIRST;

    public static final List<SortOrder> ENTRIES = Arrays.asList(values());
}

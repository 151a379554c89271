/*
 * Holds four counters that all start at zero, plus lists of added and removed items; nothing here
 * updates them, so callers fill them in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ChangeTracker {
    public int addedCount;
    public int removedCount;
    public int movedCount;
    public int changedCount;
    public final List added;
    public final List removed;

    public ChangeTracker() {
        ArrayList added = new ArrayList();
        ArrayList removed = new ArrayList();
        addedCount = 0;
        removedCount = 0;
        movedCount = 0;
        changedCount = 0;
        this.added = added;
        this.removed = removed;
    }
}

/*
 * Mutable state with no behaviour: three insertion-ordered sets, three StateNode references and
 * two boolean flags, all public.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ChangeTracker2 {
    public final LinkedHashSet addedItems = new LinkedHashSet<>();
    public final LinkedHashSet removedItems = new LinkedHashSet<>();
    public final LinkedHashSet changedItems = new LinkedHashSet<>();
    public StateNode anchor;
    public StateNode pendingAdd;
    public StateNode pendingRemove;
    public boolean locked;
    public boolean dirty;
}

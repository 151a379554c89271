package sh.haven.core.local.proot;

import unnamed.AndroidHelpers;
import unnamed.EntryList;

/**
 * Three-level rating: Stable, Experimental or Broken.
 */
public enum Compatibility {
    Stable,
    Experimental,
    Broken;

    private static final EntryList $ENTRIES = AndroidHelpers.entriesOf(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}

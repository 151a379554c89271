/*
 * Three levels of how well something works, declared in the order Stable, Experimental, Broken,
 * which getEntries keeps.
 */
package sh.haven.core.local.proot;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum Compatibility {
    Stable,
    Experimental,
    Broken;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

package unnamed;

import java.util.Comparator;

/**
 * The connection list's sort orders, which the waiting FilteredGroupList builds under the name
 * SortComparator (kinds 12-14). That name there is another merged class than SortComparator, whose
 * kinds 12-14 order tool categories and map entries (its numbering is the one TaskContinuation2's
 * kind 20 uses). Profiles and groups are ordered by their stored place, sortOrder, which the group
 * and profile moves rewrite; equal places keep the input order (the DAO's label order).
 */
public final class ProfileOrderComparator
implements Comparator {
    public final byte kind;

    public ProfileOrderComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 13: {
                // The groups, each followed by its members.
                return Integer.compare(((ConnectionGroup)first).sortOrder, ((ConnectionGroup)second).sortOrder);
            }
            default: {
                // Kind 12, the ungrouped profiles, and kind 14, one group's members.
                return Integer.compare(((ConnectionProfile)first).sortOrder, ((ConnectionProfile)second).sortOrder);
            }
        }
    }
}

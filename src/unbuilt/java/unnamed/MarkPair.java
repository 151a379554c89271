/*
 * Base for a pair of optional marks that are either both present or both absent; getCount is fixed
 * at 2.
 */
package unnamed;

import java.util.Optional;

public abstract class MarkPair {
    public final Optional primaryMark;
    public final Optional secondaryMark;

    public MarkPair(Optional primaryMark, Optional secondaryMark) {
        // A mixed pair, one present and one empty in either order, is rejected before any field is
        // set.
        if (primaryMark.isPresent() && !secondaryMark.isPresent() || !primaryMark.isPresent() && secondaryMark.isPresent()) {
            TinkKeyFunctions2.throwNullPointer("Both marks must be either present or absent.");
            throw null;
        }
        this.primaryMark = primaryMark;
        this.secondaryMark = secondaryMark;
    }

    public int getCount() {
        return 2;
    }
}

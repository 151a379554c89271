/*
 * Holds one non-null anchor string, and equality, hashing and the text form all come from that
 * string alone.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class AnchorRef
{
    public final String anchor;

    public AnchorRef(final String anchor) {
        // Rejecting null here lets hashCode call anchor.hashCode() directly with no null branch.
        Objects.requireNonNull(anchor);
        this.anchor = anchor;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnchorRef)) {
            return false;
        }
        final String anchor = this.anchor;
        final Object otherAnchor = ((AnchorRef)o).anchor;
        if (!Intrinsics.areEqual(anchor, otherAnchor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.anchor.hashCode();
    }

    @Override
    public final String toString() {
        // For an anchor of "top" this yields "Anchor(anchor=top)".
        return StringFormat.concat("Anchor(anchor=", this.anchor, ")");
    }
}

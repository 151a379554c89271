/*
 * Wraps a vertical Alignment so it can be used where a cross-axis alignment is expected. Equality,
 * hashing and text all come from the wrapped alignment.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.Alignment;

public final class VerticalCrossAxisAlignmentWrapper extends b20 {
    public final Alignment.Vertical alignment;

    public VerticalCrossAxisAlignmentWrapper(Alignment.Vertical alignment) {
        this.alignment = alignment;
    }

    /**
     * Two wrappers are equal when their alignments are, which matches hashCode.
     */
    @Override 
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof VerticalCrossAxisAlignmentWrapper) {
            VerticalCrossAxisAlignmentWrapper wrapper = (VerticalCrossAxisAlignmentWrapper) other;
            if (Objects2.areEqual(this.alignment, wrapper.alignment)) {
                return true;
            }
        }
        return false;
    }

    @Override 
    public final int hashCode() {
        return this.alignment.hashCode();
    }

    /**
     * Forwards to the wrapped alignment with space first and size second. layoutDirection is
     * unused, since vertical placement does not depend on it.
     */
    @Override 
    public final int l(int size, int space, LayoutDirection layoutDirection) {
        return this.alignment.a(space, size);
    }

    @Override 
    public final String toString() {
        return "VerticalCrossAxisAlignment(vertical=" + this.alignment + ")";
    }
}

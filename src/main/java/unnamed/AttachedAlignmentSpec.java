/*
 * Describes an attached alignment that has no fields of its own: the hash code is a constant built
 * from fixed values, and toString always reports alwaysMinimize=false with
 * ComposeKeys.defaultAlignment as both alignments.
 */
package unnamed;

public final class AttachedAlignmentSpec {
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AttachedAlignmentSpec) {
                HorizontalBias horizontalBias = ComposeKeys.defaultAlignment;
                if (horizontalBias.equals(horizontalBias) && horizontalBias.equals(horizontalBias)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // No instance state enters the hash, so every instance hashes alike.
        return Float.hashCode(-1.0f) + StringFormatter.combine(-1.0f, Boolean.hashCode(false) * 31, 31);
    }

    @Override
    public final String toString() {
        HorizontalBias horizontalBias = ComposeKeys.defaultAlignment;
        return "Attached(alwaysMinimize=false, minimizedAlignment=" + horizontalBias + ", expandedAlignment=" + horizontalBias + ")";
    }
}

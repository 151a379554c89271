/*
 * Describes a two-pane side-by-side layout holding two distinct, non-blank session ids, which side
 * has focus and the split fraction. The constructor rejects bad ids, and copy builds a variant
 * through the same constructor, so every instance keeps those rules. contains and excludes test
 * membership; focusedSessionId maps the focused side to its id.
 */
package unnamed;

import java.util.Objects;

/** Side-by-side, two-pane layout. */
public final class SplitH implements PaneLayout {

    public final String leftSessionId;
    public final String rightSessionId;
    public final SplitSide focusedSide;
    public final float splitFraction;

    public SplitH(
            String leftSessionId,
            String rightSessionId,
            SplitSide focusedSide,
            float splitFraction) {
        // Null ids fail here, before the blank and distinct checks below.
        Objects.requireNonNull(leftSessionId);
        Objects.requireNonNull(rightSessionId);
        this.leftSessionId = leftSessionId;
        this.rightSessionId = rightSessionId;
        this.focusedSide = focusedSide;
        this.splitFraction = splitFraction;
        // Invalid ids are logged, and then throw null raises a NullPointerException.
        if (BlankChecks.isBlank(leftSessionId) || BlankChecks.isBlank(rightSessionId)) {
            Logger4.error("SplitH requires non-blank session IDs");
            throw null;
        }
        if (leftSessionId.equals(rightSessionId)) {
            Logger4.error("SplitH requires two distinct sessions");
            throw null;
        }
    }

    /** Bits of {@code mask} pick which arguments are replaced by the values of {@code src}. */
    public static SplitH copy(SplitH src, String leftSessionId, String rightSessionId, SplitSide focusedSide, float splitFraction, int mask) {
        // Each set bit keeps the source field. Mask 5 (bits 1 and 4) keeps src's left id and
        // focused side but takes the given right id and fraction.
        if ((mask & 1) != 0) {
            leftSessionId = src.leftSessionId;
        }
        if ((mask & 2) != 0) {
            rightSessionId = src.rightSessionId;
        }
        SplitSide side = (mask & 4) != 0 ? src.focusedSide : focusedSide;
        float fraction = (mask & 8) != 0 ? src.splitFraction : splitFraction;
        // The result goes through the constructor, so a copy whose two ids end up equal or blank
        // fails as well.
        return new SplitH(leftSessionId, rightSessionId, side, fraction);
    }

    public boolean contains(String sessionId) {
        Objects.requireNonNull(sessionId);
        return sessionId.equals(leftSessionId) || sessionId.equals(rightSessionId);
    }

    /** Whether the tab [sessionId] is one of the split's ({@link #contains}), as the tab options sheet leaves it out of its offers. */
    public boolean excludes(String sessionId) {
        return contains(sessionId);
    }

    public String focusedSessionId() {
        // Ordinal 0 is the left pane and 1 the right; any other ordinal ends in
        // Logger3.unreachable.
        int ordinal = focusedSide.ordinal();
        if (ordinal == 0) {
            return leftSessionId;
        }
        if (ordinal == 1) {
            return rightSessionId;
        }
        Logger3.unreachable();
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SplitH)) return false;
        SplitH that = (SplitH) o;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode.
        return Equality.areEqual(leftSessionId, that.leftSessionId)
                && Equality.areEqual(rightSessionId, that.rightSessionId)
                && focusedSide == that.focusedSide
                && Float.compare(splitFraction, that.splitFraction) == 0;
    }

    @Override
    public int hashCode() {
        // Gives the same value as ((left*31 + right)*31 + side)*31 + fraction-hash, written with
        // the fraction term first.
        return Float.hashCode(splitFraction)
                + (((((leftSessionId.hashCode() * 31) + rightSessionId.hashCode()) * 31)
                        + focusedSide.hashCode())
                        * 31);
    }

    @Override
    public String toString() {
        return "SplitH(leftSessionId=" + leftSessionId
                + ", rightSessionId=" + rightSessionId
                + ", focusedSide=" + focusedSide
                + ", splitFraction=" + splitFraction + ")";
    }
}

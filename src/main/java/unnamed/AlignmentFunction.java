package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Where a spaced arrangement puts its leftover space; kind 11 is a column's Top (items stay at the
 * start, nothing is added).
 */
public final class AlignmentFunction implements IndexResolver {
    public final byte kind;

    public AlignmentFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public int resolve(int remaining, LayoutDirection layoutDirection) {
        return Alignment.Companion.getTop().align(0, remaining);
    }
}

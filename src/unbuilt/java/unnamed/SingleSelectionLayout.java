/*
 * A SelectionLayout for exactly one selectable: getSize is 1, and the bounds, next and previous
 * info all return the single currentInfo. computeLayout first makes a session state's reversed
 * flag agree with its start and end offsets, then stores it under currentInfo.offset. The crossed
 * state comes from index compared with offset, and only when they are equal does currentInfo
 * decide. isDifferentFrom compares the handle, the index, the offset and three fields of
 * currentInfo.
 */
package unnamed;

public final class SingleSelectionLayout implements SelectionLayout {
    public final boolean isStartHandle;
    /**
     * Compared with offset in getCrossedState.
     */
    public final int index;
    public final int offset;
    public final SessionState2 focus;
    public final SelectionInfo currentInfo;

    @Override
    public final LayoutResult computeLayout(SessionState2 state) {
        // Flips reversed when it disagrees with the offsets. Start 5 and end 2 with reversed false
        // becomes reversed true, and start 3 and end 3 with reversed true becomes false. Equal
        // offsets that are not reversed are left as they are.
        if ((!state.reversed && state.start.offset > state.end.offset) || (state.reversed && state.start.offset <= state.end.offset)) {
            state = SessionState2.copy(state, null, null, !state.reversed, 3);
        }
        // The single entry of the result is keyed by currentInfo.offset.
        long id = this.currentInfo.offset;
        LayoutResult result = new LayoutResult();
        result.put(state, id);
        return result;
    }

    @Override
    public final SelectionInfo getCurrentInfo() {
        return this.currentInfo;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final SessionState2 getFocus() {
        return this.focus;
    }

    @Override
    public final CrossedState getCrossedState() {
        // Index 2 and offset 5 give NOT_CROSSED, index 5 and offset 2 give CROSSED, and equal
        // values defer to currentInfo.computeCrossedState.
        return this.index < this.offset ? CrossedState.NOT_CROSSED : this.index > this.offset ? CrossedState.CROSSED : this.currentInfo.computeCrossedState();
    }

    @Override
    public final boolean isDifferentFrom(SelectionLayout other) {
        // Reports a difference whenever this focus is null, or other is null or of another type.
        // focus itself is never compared.
        if (this.focus != null && other != null && (other instanceof SingleSelectionLayout)) {
            SingleSelectionLayout otherLayout = (SingleSelectionLayout) other;
            if (this.index == otherLayout.index && this.offset == otherLayout.offset && this.isStartHandle == otherLayout.isStartHandle && this.currentInfo.offset == otherLayout.currentInfo.offset && this.currentInfo.selectable == otherLayout.currentInfo.selectable && this.currentInfo.depth == otherLayout.currentInfo.depth) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final SelectionInfo getBounds() {
        return this.currentInfo;
    }

    @Override
    public final SelectionInfo getInfoAtOffset(long offset) {
        // Only the exact offset of currentInfo matches; every other offset gives null.
        if (offset == this.currentInfo.offset) {
            return this.currentInfo;
        }
        return null;
    }

    @Override
    public final SelectionInfo getNextInfo() {
        return this.currentInfo;
    }

    @Override
    public final SelectionInfo getPreviousInfo() {
        return this.currentInfo;
    }

    @Override
    public final boolean isStartHandle() {
        return this.isStartHandle;
    }

    @Override
    public final void onDraw(DragTargetVisitor visitor) {
        // Do nothing
    }

    public SingleSelectionLayout(boolean isStartHandle, int index, int offset, SessionState2 focus, SelectionInfo currentInfo) {
        this.isStartHandle = isStartHandle;
        this.index = index;
        this.offset = offset;
        this.focus = focus;
        this.currentInfo = currentInfo;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SingleSelectionLayout(isStartHandle=");
        // toString calls getCrossedState, so it can reach currentInfo.computeCrossedState.
        builder.append(this.isStartHandle).append(", crossed=").append(getCrossedState()).append(", info=\n\t");
        builder.append(this.currentInfo).append(')');
        return builder.toString();
    }
}

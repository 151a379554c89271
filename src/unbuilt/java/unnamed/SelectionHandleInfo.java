/*
 * Immutable value holding a selection handle, its position, its anchor and whether it is visible.
 * equals compares handle and anchor by reference, position through ia5.c and visible directly.
 * hashCode folds the same four fields.
 */
package unnamed;

public final class SelectionHandleInfo {
    public final SelectionAnchor handle;
    public final long position;
    public final Anchor anchor;
    public final boolean visible;

    public SelectionHandleInfo(SelectionAnchor handle, long position, Anchor anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }

    @Override
    public final String toString() {
        // The position goes through ia5.h rather than being printed as a raw long.
        StringBuilder builder = new StringBuilder();
        builder.append("SelectionHandleInfo(handle=");
        builder.append(this.handle);
        builder.append(", position=");
        builder.append(ia5.h(this.position));
        builder.append(", anchor=");
        builder.append(this.anchor);
        builder.append(", visible=");
        builder.append(this.visible);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order handle, position, anchor, visible, with multiplier 31.
        int result = Hashing.mixLong(this.handle.hashCode() * 31, 31, this.position);
        result = (this.anchor.hashCode() + result) * 31;
        return Boolean.hashCode(this.visible) + result;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once; otherwise the other object must be a
        // SelectionHandleInfo that matches on all four fields.
        if(this != other) {
            if(other instanceof SelectionHandleInfo) {
                SelectionHandleInfo info = (SelectionHandleInfo)other;
                if(this.handle == info.handle && ia5.c(this.position, info.position) && this.anchor == info.anchor && this.visible == info.visible) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}

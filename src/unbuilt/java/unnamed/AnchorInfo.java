/*
 * Immutable triple of text direction, offset and selectable id, with field-wise equality, a hash
 * built from all three fields and a readable toString.
 */
package unnamed;

public final class AnchorInfo {
    public final TextDirection direction;
    public final int offset;
    public final long selectableId;

    public AnchorInfo(TextDirection direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnchorInfo)) {
            return false;
        }
        AnchorInfo anchorInfo = (AnchorInfo) obj;
        // Direction is compared with == rather than equals, while offset and id are compared as
        // plain numbers.
        return this.direction == anchorInfo.direction && this.offset == anchorInfo.offset && this.selectableId == anchorInfo.selectableId;
    }

    @Override
    public final int hashCode() {
        // Offset is mixed into the direction's hash times 31 through ColumnMapHelper.mixHash, and
        // then the id's Long.hashCode is added, so equal anchors always hash alike.
        int hash = ColumnMapHelper.mixHash(this.offset, this.direction.hashCode() * 31, 31);
        long id = this.selectableId;
        return hash + Long.hashCode(id);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AnchorInfo(direction=");
        sb.append(this.direction);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(", selectableId=");
        // appendLongAndSuffix finishes the text with the id followed by a closing parenthesis.
        return Strings.appendLongAndSuffix(this.selectableId, ")", sb);
    }
}

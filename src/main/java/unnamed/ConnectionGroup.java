/*
 * Value object for a named group of connections with a color tag, sort position, collapsed flag
 * and optional identity link; copy derives a changed group, and equals and hashCode compare every
 * field.
 */
package unnamed;

public final class ConnectionGroup {
    public final String id;
    public final String label;
    public final int colorTag;
    public final int sortOrder;
    public final boolean collapsed;
    public final String identityId;

    /**
     * Argument order differs from field order: the two ints come first and collapsed comes last.
     * id and label must be non-null or getClass throws NullPointerException.
     */
    public ConnectionGroup(int colorTag, int sortOrder, String id, String label, String identityId, boolean collapsed) {
        id.getClass();
        label.getClass();
        this.id = id;
        this.label = label;
        this.colorTag = colorTag;
        this.sortOrder = sortOrder;
        this.collapsed = collapsed;
        this.identityId = identityId;
    }

    /**
     * Keeps id, colorTag, sortOrder and collapsed from group; mask bits choose, per field, whether
     * the old value survives or the argument replaces it.
     */
    public static ConnectionGroup copy(ConnectionGroup group, String label, String identityId, int mask) {
        String id = group.id;
        // Bit 2 set keeps group.label and clear takes label. Example: mask 2 keeps the label and
        // takes identityId from the argument, mask 0x22 copies both, mask 0 replaces both.
        String newLabel = (mask & 2) != 0 ? group.label : label;
        int colorTag = group.colorTag;
        int sortOrder = group.sortOrder;
        boolean collapsed = group.collapsed;
        // Bit 0x20 plays the same role for identityId, which may end up null.
        String newIdentityId = (mask & 0x20) != 0 ? group.identityId : identityId;
        // A null label passed with bit 2 clear throws NullPointerException here.
        id.getClass();
        newLabel.getClass();
        return new ConnectionGroup(colorTag, sortOrder, id, newLabel, newIdentityId, collapsed);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionGroup)) {
            return false;
        }
        ConnectionGroup other = (ConnectionGroup) obj;
        if (!Objects2.equal(this.id, other.id)) {
            return false;
        }
        if (!Objects2.equal(this.label, other.label)) {
            return false;
        }
        if (this.colorTag != other.colorTag) {
            return false;
        }
        if (this.sortOrder != other.sortOrder) {
            return false;
        }
        if (this.collapsed != other.collapsed) {
            return false;
        }
        return Objects2.equal(this.identityId, other.identityId);
    }

    @Override
    public final int hashCode() {
        int hash = HashUtils.combine(this.id.hashCode() * 31, 31, this.label);
        int withColor = StringFormatter.combine(this.colorTag, hash, 31);
        int withCollapsed = HashUtils.combineBoolean(StringFormatter.combine(this.sortOrder, withColor, 31), 31, this.collapsed);
        String identityId = this.identityId;
        return withCollapsed + (identityId == null ? 0 : identityId.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = Concat.newBuilder("ConnectionGroup(id=", this.id, ", label=", this.label, ", colorTag=");
        HashCombiner.appendFields(this.colorTag, this.sortOrder, ", sortOrder=", ", collapsed=", sb);
        sb.append(this.collapsed);
        sb.append(", identityId=");
        sb.append(this.identityId);
        sb.append(")");
        return sb.toString();
    }
}

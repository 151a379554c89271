/*
 * Immutable progress record for one item. Its id and kind are required, while the connection
 * profile id and message may be null. Equality and hashing cover all five fields, and a null
 * profile id or message counts as 0 in the hash.
 */
package unnamed;

public final class ItemProgress {
    public final String itemId;
    public final ItemKind kind;
    public final String connectionProfileId;
    public final TaskStatus status;
    public final String message;

    public ItemProgress(String itemId, ItemKind kind, String str, TaskStatus status, String str2) {
        // Calling getClass on the id and kind throws NullPointerException at construction when
        // either is null, since hashCode later uses both without a guard.
        itemId.getClass();
        kind.getClass();
        this.itemId = itemId;
        this.kind = kind;
        this.connectionProfileId = str;
        this.status = status;
        this.message = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemProgress)) {
            return false;
        }
        ItemProgress itemProgress = (ItemProgress) obj;
        // Kind and status are compared by identity, and the three strings go through
        // EqualsHelper.areEqual.
        return EqualsHelper.areEqual(this.itemId, itemProgress.itemId) && this.kind == itemProgress.kind && EqualsHelper.areEqual(this.connectionProfileId, itemProgress.connectionProfileId) && this.status == itemProgress.status && EqualsHelper.areEqual(this.message, itemProgress.message);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31: id, then kind, then profile id
        // (0 if null), then status, then message (0 if null).
        int hashCode = (this.kind.hashCode() + (this.itemId.hashCode() * 31)) * 31;
        String str = this.connectionProfileId;
        int hashCode2 = (this.status.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31)) * 31;
        String str2 = this.message;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ItemProgress(itemId=");
        sb.append(this.itemId);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", connectionProfileId=");
        sb.append(this.connectionProfileId);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", message=");
        return HashCombiner.finish(sb, this.message, ")");
    }
}

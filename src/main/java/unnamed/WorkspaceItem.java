/*
 * An immutable record of one item in a saved workspace: its kind, an optional connection profile,
 * path and session name, and a sort position, all identified by id. The primary constructor stores
 * everything as given. The secondary constructor draws a new id from ColumnMapHelper.newId and
 * always leaves path null. copy$default returns a modified copy that keeps id, kind, profile and
 * path. Equality and hashing cover the seven data fields but not key, which the constructor sets
 * to id.
 */
package unnamed;

public final class WorkspaceItem {
    public final String connectionProfileId;
    public final String id;
    public final ItemKind kind;
    public final String path;
    public final String sessionName;
    public final int sortOrder;
    public final String workspaceId;
    /** The item's key in a selection (the save-workspace dialog's map of picked items): its id. */
    public final String key;

    public WorkspaceItem(String id, String workspaceId, ItemKind kind, String connectionProfileId, String path, String sessionName, int sortOrder) {
        this.id = id;
        this.workspaceId = workspaceId;
        this.kind = kind;
        this.connectionProfileId = connectionProfileId;
        this.path = path;
        this.sessionName = sessionName;
        this.sortOrder = sortOrder;
        this.key = id;
    }

    /**
     * The mask bits mark which passed values to ignore in favour of the source's: bit 2 for
     * workspaceId, bit 32 for sessionName, and bit 64 for sortOrder. These match positions 1, 5
     * and 6 in the primary constructor. Example: mask 96 (32 | 64) with a new workspaceId keeps
     * the old session name and sort order but moves the item to the new workspace.
     */
    public static WorkspaceItem copy$default(WorkspaceItem workspaceItem, String workspaceId, String sessionName, int sortOrder, int mask) {
        // The id is always carried over, so a copy is still the same entry in any selection keyed
        // by key.
        String id = workspaceItem.id;
        if ((mask & 2) != 0) {
            workspaceId = workspaceItem.workspaceId;
        }
        ItemKind kind = workspaceItem.kind;
        String connectionProfileId = workspaceItem.connectionProfileId;
        String path = workspaceItem.path;
        if ((mask & 32) != 0) {
            sessionName = workspaceItem.sessionName;
        }
        if ((mask & 64) != 0) {
            sortOrder = workspaceItem.sortOrder;
        }
        workspaceItem.getClass();
        return new WorkspaceItem(id, workspaceId, kind, connectionProfileId, path, sessionName, sortOrder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkspaceItem)) {
            return false;
        }
        WorkspaceItem workspaceItem = (WorkspaceItem) obj;
        // kind is compared by reference, and the five strings go through CommonUtils.areEqual,
        // which also handles the nullable ones.
        return CommonUtils.areEqual(this.id, workspaceItem.id) && CommonUtils.areEqual(this.workspaceId, workspaceItem.workspaceId) && this.kind == workspaceItem.kind && CommonUtils.areEqual(this.connectionProfileId, workspaceItem.connectionProfileId) && CommonUtils.areEqual(this.path, workspaceItem.path) && CommonUtils.areEqual(this.sessionName, workspaceItem.sessionName) && this.sortOrder == workspaceItem.sortOrder;
    }

    @Override
    public final int hashCode() {
        // The hash folds fields in constructor order with a multiplier of 31. id and kind are
        // hashed without a null check, so both must be non-null. The nullable profile id, path and
        // session name each add 0 when null.
        int hash = (this.kind.hashCode() + OutlineHelpers.hashWithString(this.id.hashCode() * 31, 31, this.workspaceId)) * 31;
        String profileId = this.connectionProfileId;
        int hash2 = (hash + (profileId == null ? 0 : profileId.hashCode())) * 31;
        String itemPath = this.path;
        int hash3 = (hash2 + (itemPath == null ? 0 : itemPath.hashCode())) * 31;
        String session = this.sessionName;
        return Integer.hashCode(this.sortOrder) + ((hash3 + (session != null ? session.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringConcat.startBuilder("WorkspaceItem(id=", this.id, ", workspaceId=", this.workspaceId, ", kind=");
        builder.append(this.kind);
        builder.append(", connectionProfileId=");
        builder.append(this.connectionProfileId);
        builder.append(", path=");
        StringConcat.appendAll(builder, this.path, ", sessionName=", this.sessionName, ", sortOrder=");
        // The output reads like WorkspaceItem(id=…, workspaceId=…, kind=…, connectionProfileId=…,
        // path=…, sessionName=…, sortOrder=…), with null fields printed as null.
        return OutlineHelpers.appendIntAndClose(builder, this.sortOrder, ")");
    }

    public WorkspaceItem(String workspaceId, ItemKind itemKind, String connectionProfileId, String sessionName, int sortOrder, int mask) {
        // When bit 32 of the mask is set, the sessionName argument is dropped and null is stored
        // instead. Example: mask 32 with sessionName "main" stores null. Path is null for every
        // item made this way.
        this(ColumnMapHelper.newId(), workspaceId, itemKind, connectionProfileId, null, (mask & 32) != 0 ? null : sessionName, sortOrder);
    }
}

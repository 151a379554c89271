/*
 * Immutable value for one workspace profile, holding its id, display name, sort position, and
 * creation and update times. Equality and hashing cover all five fields, and copy$default makes
 * edited copies that keep the id, sort order and creation time.
 */
package unnamed;

public final class WorkspaceProfile {
    public final long createdAt;
    public final String id;
    public final String name;
    public final int sortOrder;
    public final long updatedAt;

    /**
     * Creates a profile at sort position 0 with both timestamps from the current clock, read
     * twice, so they may differ slightly. Bit 1 of i requests a generated id; without it, null
     * reaches the main constructor, which throws.
     */
    public WorkspaceProfile(String str, int i) {
        this(0, System.currentTimeMillis(), System.currentTimeMillis(), (i & 1) != 0 ? StringFormatter.generateId() : null, str);
    }

    /**
     * Bit 2 of i keeps the old name and bit 16 keeps the old updatedAt. For example, i = 18
     * ignores both str and j and returns a profile equal to the original.
     */
    public static WorkspaceProfile copy$default(WorkspaceProfile workspaceProfile, String str, long j, int i) {
        String str2 = (i & 2) != 0 ? workspaceProfile.name : str;
        long j2 = (i & 16) != 0 ? workspaceProfile.updatedAt : j;
        workspaceProfile.getClass();
        workspaceProfile.id.getClass();
        str2.getClass();
        return new WorkspaceProfile(workspaceProfile.sortOrder, workspaceProfile.createdAt, j2, workspaceProfile.id, str2);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkspaceProfile)) {
            return false;
        }
        WorkspaceProfile workspaceProfile = (WorkspaceProfile) obj;
        if (!Objects2.areEqual(this.id, workspaceProfile.id)) {
            return false;
        }
        return Objects2.areEqual(this.name, workspaceProfile.name) && this.sortOrder == workspaceProfile.sortOrder && this.createdAt == workspaceProfile.createdAt && this.updatedAt == workspaceProfile.updatedAt;
    }

    public final int hashCode() {
        // Combines id, name and sortOrder first, then mixes in the two timestamps, covering the
        // same fields that equals compares.
        int d = StringFormatter.hashInt(this.sortOrder, HashUtils.hashString(this.id.hashCode() * 31, 31, this.name), 31);
        long j = this.createdAt;
        int c = HashCombiner.hashLong(d, 31, j);
        long j2 = this.updatedAt;
        return Long.hashCode(j2) + c;
    }

    public final String toString() {
        StringBuilder s = Concat.startBuilder("WorkspaceProfile(id=", this.id, ", name=", this.name, ", sortOrder=");
        s.append(this.sortOrder);
        s.append(", createdAt=");
        s.append(this.createdAt);
        return HashUtils.appendAndFinish(s, ", updatedAt=", this.updatedAt, ")");
    }

    /**
     * Rejects a null id or name with a NullPointerException before any field is set.
     */
    public WorkspaceProfile(int i, long j, long j2, String str, String str2) {
        str.getClass();
        str2.getClass();
        this.id = str;
        this.name = str2;
        this.sortOrder = i;
        this.createdAt = j;
        this.updatedAt = j2;
    }
}

/*
 * Immutable set of six optional file attributes, null meaning absent, with equality, hashing and
 * text over all six.
 */
package unnamed;

public final class SftpAttributes {
    /**
     * Built with mask 63, which has bit 8 set, so permissions is null as well and every field of
     * DEFAULT is null.
     */
    public static final SftpAttributes DEFAULT = new SftpAttributes(63, null);

    public final Long size;
    public final Integer uid;
    public final Integer gid;
    public final Integer permissions;
    public final Integer atime;
    public final Integer mtime;

    public SftpAttributes(Long size, Integer uid, Integer gid, Integer permissions, Integer atime, Integer mtime) {
        this.size = size;
        this.uid = uid;
        this.gid = gid;
        this.permissions = permissions;
        this.atime = atime;
        this.mtime = mtime;
    }
    /**
     * Leaves every field null except permissions, which is kept only when bit 8 of mask is clear;
     * mask 0 with 420 keeps 420, mask 8 or 63 drops it, and no other bit has any effect.
     */
    public SftpAttributes(int mask, Integer permissions) {
        this(
                null,
                null,
                null,
                ((mask & 8) != 0) ? null : permissions,
                null,
                null
        );
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SftpAttributes)) {
            return false;
        }
        SftpAttributes other = (SftpAttributes) obj;
        if (!Objects2.areEqualNullable(this.size, other.size)) {
            return false;
        }
        if (!Objects2.areEqualNullable(this.uid, other.uid)) {
            return false;
        }
        if (!Objects2.areEqualNullable(this.gid, other.gid)) {
            return false;
        }
        if (!Objects2.areEqualNullable(this.permissions, other.permissions)) {
            return false;
        }
        if (!Objects2.areEqualNullable(this.atime, other.atime)) {
            return false;
        }
        return Objects2.areEqualNullable(this.mtime, other.mtime);
    }

    @Override
    public int hashCode() {
        // Folds the six hashes with factor 31, a null counting as 0, so DEFAULT hashes to 0; with
        // only uid 1000 set the result is 1000 * 31^4 = 923521000.
        int hash = this.size == null ? 0 : this.size.hashCode();
        int hash2 = (31 * hash) +
                (this.uid == null ? 0 : this.uid.hashCode());
        int hash3 = (31 * hash2) +
                (this.gid == null ? 0 : this.gid.hashCode());
        int hash4 = (31 * hash3) +
                (this.permissions == null ? 0 : this.permissions.hashCode());
        int hash5 = (31 * hash4) +
                (this.atime == null ? 0 : this.atime.hashCode());
        return (31 * hash5) +
                (this.mtime != null ? this.mtime.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SftpAttributes(size=" + this.size + ", uid=" + this.uid + ", gid=" + this.gid + ", permissions=" + this.permissions + ", atime=" + this.atime + ", mtime=" + this.mtime + ")";
    }
}

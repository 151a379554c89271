/*
 * Value record for one remote file entry: name, directory and symlink flags, size, a modification
 * time held as an int, permission text and two owner ids. equals and hashCode both cover all eight
 * fields, and toString lists them in declaration order.
 */
package unnamed;

public final class SftpAttrs {
    public final String filename;
    public final boolean isDirectory;
    public final boolean isSymlink;
    public final long size;
    public final int modifiedTimeSeconds;
    public final String permissions;
    public final int uid;
    public final int gid;

    public SftpAttrs(String filename, boolean isDirectory, boolean isSymlink, long size, int modifiedTimeSeconds, String permissions, int uid, int gid) {
        // Only filename is null-checked, since getClass() throws NullPointerException on null, and
        // permissions may be null.
        filename.getClass();
        this.filename = filename;
        this.isDirectory = isDirectory;
        this.isSymlink = isSymlink;
        this.size = size;
        this.modifiedTimeSeconds = modifiedTimeSeconds;
        this.permissions = permissions;
        this.uid = uid;
        this.gid = gid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SftpAttrs)) {
            return false;
        }
        SftpAttrs sftpAttrs = (SftpAttrs) obj;
        // All eight fields are compared. permissions may be null on either side, so it is
        // compared null-safely.
        return Objects2.areEqual(this.filename, sftpAttrs.filename) && this.isDirectory == sftpAttrs.isDirectory && this.isSymlink == sftpAttrs.isSymlink && this.size == sftpAttrs.size && this.modifiedTimeSeconds == sftpAttrs.modifiedTimeSeconds && Objects2.areEqual(this.permissions, sftpAttrs.permissions) && this.uid == sftpAttrs.uid && this.gid == sftpAttrs.gid;
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields in declaration order with a factor of 31, starting with
        // filename, and adds gid last through Integer.hashCode. Equal objects give equal hashes
        // because the same eight fields feed both this method and equals.
        return Integer.hashCode(this.gid) + StringFormatter.hashInt(this.uid, HashUtils.hashString(StringFormatter.hashInt(this.modifiedTimeSeconds, HashCombiner.hashLong(HashUtils.hashBoolean(HashUtils.hashBoolean(this.filename.hashCode() * 31, 31, this.isDirectory), 31, this.isSymlink), 31, this.size), 31), 31, this.permissions), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SftpAttrs(filename=");
        sb.append(this.filename);
        sb.append(", isDirectory=");
        sb.append(this.isDirectory);
        sb.append(", isSymlink=");
        sb.append(this.isSymlink);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", modifiedTimeSeconds=");
        sb.append(this.modifiedTimeSeconds);
        sb.append(", permissions=");
        sb.append(this.permissions);
        // CodeHelpers.appendPair appends uid and gid with their labels before the closing
        // parenthesis.
        CodeHelpers.appendPair(this.uid, this.gid, ", uid=", ", gid=", sb);
        sb.append(")");
        return sb.toString();
    }
}

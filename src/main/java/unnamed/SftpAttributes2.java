/*
 * Immutable set of SFTP file attributes with value equality over all seven fields, a matching hash
 * code and a readable text form. isDirectory works out the file type from the flag and permission
 * bits.
 */
package unnamed;

public final class SftpAttributes2 {
    public final long size;
    public final int uid;
    public final int gid;
    public final int permissions;
    public final long atime;
    public final long mtime;
    public final int flags;

    public SftpAttributes2(long size, int uid, int gid, int permissions, long atime, long mtime, int flags) {
        this.size = size;
        this.uid = uid;
        this.gid = gid;
        this.permissions = permissions;
        this.atime = atime;
        this.mtime = mtime;
        this.flags = flags;
    }

    /**
     * True only when bit 4 of flags is set and the file-type bits of permissions equal the POSIX
     * directory type 0x4000; for example octal 040755 is 0x41ED, and 0x41ED & 0xf000 gives 0x4000.
     */
    public final boolean isDirectory() {
        return (flags & 4) != 0 && (permissions & 0xf000) == 0x4000;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof SftpAttributes2)) return false;

        final SftpAttributes2 iter = (SftpAttributes2) other;
        if (size != iter.size) return false;
        else if (uid != iter.uid) return false;
        else if (gid != iter.gid) return false;
        else if (permissions != iter.permissions) return false;
        else if (atime != iter.atime) return false;
        else if (mtime != iter.mtime) return false;
        else return flags == iter.flags;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order equals checks them, starting from size's hash times 31 and
        // adding flags' hash last, so objects equal under equals hash alike.
        int a = StringFormatter.mix(uid, Long.hashCode(size) * 31, 31);
        int b = StringFormatter.mix(gid, a, 31);
        int c = StringFormatter.mix(permissions, b, 31);
        int d = HashCombiner.combine(c, 31, atime);
        int e = HashCombiner.combine(d, 31, mtime) + Integer.hashCode(flags);
        return e;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = Strings.describe(uid,
                "SftpAttrs(size=", ", uid=", size);
        CodeHelpers.appendPair(gid, permissions, ", gid=", ", permissions=", sb);
        HashUtils.appendLabeled(sb, ", atime=", atime, ", mtime=");
        sb.append(mtime).append(", flags=").append(flags).append(")");
        return sb.toString();
    }
}

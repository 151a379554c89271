package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * What a rootfs tarball recorded for one path and the filesystem cannot keep (owner, names, link
 * targets, extended attributes), as RootfsUtils reads and writes it beside the rootfs.
 */
public final class TarAttributes {
    public final int mode;
    public final long uid;
    public final long gid;
    public final String userName;
    public final String groupName;
    public final long mtime;
    public final String symlinkTarget;
    public final String hardlinkTarget;
    public final Map xattrs;

    public TarAttributes(int mode, long uid, long gid, String userName, String groupName, long mtime, String symlinkTarget, String hardlinkTarget, Map xattrs) {
        this.mode = mode;
        this.uid = uid;
        this.gid = gid;
        this.userName = userName;
        this.groupName = groupName;
        this.mtime = mtime;
        this.symlinkTarget = symlinkTarget;
        this.hardlinkTarget = hardlinkTarget;
        this.xattrs = xattrs;
    }

    /**
     * Kotlin's default-argument constructor: each set bit of mask (bit i for the i-th field)
     * takes that field's default: zero ids, no names or link targets, no extended attributes.
     */
    public TarAttributes(int mode, long uid, long gid, String userName, String groupName, long mtime, String symlinkTarget, String hardlinkTarget, int mask) {
        this(mode, (mask & 2) != 0 ? 0L : uid, (mask & 4) != 0 ? 0L : gid, (mask & 8) != 0 ? null : userName,
                (mask & 16) != 0 ? null : groupName, mtime, (mask & 64) != 0 ? null : symlinkTarget,
                (mask & 128) != 0 ? null : hardlinkTarget, Collections.emptyMap());
    }

    /**
     * Kotlin's copy with defaults for the fields callers pass (mode, mtime, symlink and hardlink
     * targets): each set bit of mask (bit i for the i-th field) keeps the source's value.
     */
    public static TarAttributes copy(TarAttributes source, int mode, long mtime, String symlinkTarget, String hardlinkTarget, int mask) {
        return new TarAttributes((mask & 1) != 0 ? source.mode : mode, source.uid, source.gid, source.userName,
                source.groupName, (mask & 32) != 0 ? source.mtime : mtime, (mask & 64) != 0 ? source.symlinkTarget : symlinkTarget,
                (mask & 128) != 0 ? source.hardlinkTarget : hardlinkTarget, source.xattrs);
    }
}

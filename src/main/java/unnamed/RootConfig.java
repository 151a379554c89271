package unnamed;

/**
 * One file as the root file daemon describes it: name, parent folder, kind, size, modification
 * time in seconds, "drwxr-xr-x"-style permissions, owner and group names, and for a folder its
 * child counts (all, and those not starting with a dot) when counted.
 */
public final class RootConfig {
    public final String name;
    public final String parent;
    public final boolean isDirectory;
    public final long size;
    public final long modifiedTime;
    public final String permissions;
    public final String owner;
    public final String group;
    public final Integer childCount;
    public final Integer visibleChildCount;

    public RootConfig(String name, String parent, boolean isDirectory, long size, long modifiedTime, String permissions,
            String owner, String group, Integer childCount, Integer visibleChildCount) {
        this.name = name;
        this.parent = parent;
        this.isDirectory = isDirectory;
        this.size = size;
        this.modifiedTime = modifiedTime;
        this.permissions = permissions;
        this.owner = owner;
        this.group = group;
        this.childCount = childCount;
        this.visibleChildCount = visibleChildCount;
    }

    /** The full path: the parent folder joined with the name ("/" for the root). */
    public String getPath() {
        return "/".equals(name) ? "/" : parent + "/" + name;
    }

    public long getModifiedAt() {
        return modifiedTime;
    }

    /** The daemon marks a link with 'l' as the first permission character. */
    public boolean isSymlink() {
        return permissions.startsWith("l");
    }

    /** The daemon does not send link targets. */
    public String getSymlinkTarget() {
        return null;
    }
}

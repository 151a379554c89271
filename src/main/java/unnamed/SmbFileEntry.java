/*
 * Immutable value for one SMB directory entry, with equality and hashing over all six fields and a
 * readable string form.
 */
package unnamed;

/**
 * SMB 目录条目
 *
 * **Use when:** 表示 SMB 服务器上的文件或目录
 */
public final class SmbFileEntry {
    /** 文件或目录名称 */
    public final String name;
    /** 完整路径 */
    public final String path;
    /** 是否是目录 */
    public final boolean isDirectory;
    /** 文件大小 */
    public final long size;
    /** 最后修改时间 */
    public final long modifiedTime;
    /** 权限字符串 */
    public final String permissions;

    /**
     * equals, hashCode and toString call into name, path and permissions, so those three need to
     * be non-null.
     */
    public SmbFileEntry(String name, String path, boolean isDirectory, long size, long modifiedTime, String permissions) {
        this.name = name;
        this.path = path;
        this.isDirectory = isDirectory;
        this.size = size;
        this.modifiedTime = modifiedTime;
        this.permissions = permissions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The pattern test also rejects null.
        if (!(other instanceof SmbFileEntry that)) {
            return false;
        }
        // Every field takes part, so two listings of the same path differ once size or
        // modifiedTime changes.
        return name.equals(that.name)
                && path.equals(that.path)
                && isDirectory == that.isDirectory
                && size == that.size
                && modifiedTime == that.modifiedTime
                && permissions.equals(that.permissions);
    }

    @Override
    public final int hashCode() {
        // The hash is built from the same six fields that equals compares, so equal entries hash
        // alike.
        int result = HashMixer.mixLong(HashMixer.mixLong(
                DataClassSupport.mixBoolean(DataClassSupport.mixString(name.hashCode() * 31, 31, path), 31, isDirectory),
                31, size), 31, modifiedTime);
        return permissions.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Produces text of the form SmbFileEntry(name=..., path=..., isDirectory=..., size=...,
        // modifiedTime=..., permissions=...).
        StringBuilder builder = StringBuilders.of("SmbFileEntry(name=", name, ", path=", path, ", isDirectory=");
        builder.append(isDirectory);
        builder.append(", size=");
        builder.append(size);
        DataClassSupport.appendLong(builder, ", modifiedTime=", modifiedTime, ", permissions=");
        return DataClassSupport.appendAndClose(builder, permissions, ")");
    }
}

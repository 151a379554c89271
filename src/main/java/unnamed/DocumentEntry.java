package unnamed;

/** One document of a SAF tree as SafFileSystem reads it: id, name, kind, size, time and flags. */
public final class DocumentEntry {
    public final String documentId;
    public final String name;
    public final boolean directory;
    public final long size;
    public final long lastModified;
    public final int flags;

    public DocumentEntry(String documentId, String name, boolean isDirectory, long size, long lastModified, int flags) {
        this.documentId = documentId;
        this.name = name;
        this.directory = isDirectory;
        this.size = size;
        this.lastModified = lastModified;
        this.flags = flags;
    }
}

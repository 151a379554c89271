/*
 * Holds an immutable description of one file: its path, size, content type, a StreamSource opener
 * and a concurrency flag. equals, hashCode and toString all cover these five constructor inputs.
 * Two entries built from equal values and an equal opener therefore compare equal and hash alike.
 */
package unnamed;

public final class FileEntry {
    public final String contentType;
    public final boolean concurrentSafe;
    /**
     * This field always equals concurrentSafe because the constructor sets both from the same
     * argument; equals, hashCode and toString use only concurrentSafe.
     */
    public final boolean isConcurrentSafe;
    public final StreamSource opener;
    public final long size;
    public final String path;

    public FileEntry(String path, long size, String contentType, StreamSource opener, boolean concurrentSafe) {
        this.path = path;
        this.size = size;
        this.contentType = contentType;
        this.opener = opener;
        this.concurrentSafe = concurrentSafe;
        this.isConcurrentSafe = concurrentSafe;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FileEntry)) return false;
        FileEntry that = (FileEntry) o;
        if (!Objects2.areEqual(this.path, that.path)) return false;
        if (this.size != that.size) return false;
        if (!Objects2.areEqual(this.contentType, that.contentType)) return false;
        // The opener is compared with its own equals method. If its type keeps Object's identity
        // equality, two entries match only when they share the same opener instance.
        if (!this.opener.equals(that.opener)) return false;
        return this.concurrentSafe == that.concurrentSafe;
    }

    public final int hashCode() {
        // Mixes path, size, contentType, opener and concurrentSafe with the multiplier 31, in the
        // same order equals compares them, so entries that are equal get equal hashes.
        int hash = StringHashing.combine(LongHashing.combine(this.path.hashCode() * 31, 31, this.size), 31, this.contentType);
        return (this.opener.hashCode() + hash) * 31 + Boolean.hashCode(this.concurrentSafe);
    }

    public final String toString() {
        StringBuilder sb = TextBuilders.begin("Entry(path=", this.path, this.size, ", size=");
        sb.append(", contentType=");
        sb.append(this.contentType);
        sb.append(", opener=");
        sb.append(this.opener);
        sb.append(", concurrentSafe=");
        sb.append(this.concurrentSafe);
        sb.append(")");
        return sb.toString();
    }
}

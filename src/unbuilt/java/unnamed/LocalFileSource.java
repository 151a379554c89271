/*
 * Identifies a local file by its path. equals and hashCode use only the path, so two sources with
 * the same path string behave as the same key in hash maps and sets.
 */
package unnamed;

public final class LocalFileSource extends c50 {
    public final String path;

    public LocalFileSource(String path) {
        this.path = path;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LocalFileSource) {
                return this.path.equals(((LocalFileSource) obj).path);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.path.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.format("LocalFile(path=", this.path, ")");
    }
}

/*
 * An immutable pair of a path and an optional anchor, with value equality, hashing and a readable
 * string form built from both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FileLocation {

    public final String path;

    public final String anchor;

    public FileLocation(String path, String anchor) {
        this.path = path;
        this.anchor = anchor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FileLocation)) return false;
        FileLocation that = (FileLocation) o;
        // path is compared with equals, so a null path throws NullPointerException, while anchor
        // may be null on either side.
        return path.equals(that.path) && Intrinsics.areEqual(anchor, that.anchor);
    }

    @Override
    public final int hashCode() {
        // A null anchor adds 0, so File(a, null) hashes to 31 times the hash of a.
        return 31 * path.hashCode() + (anchor != null ? anchor.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringFormat.concat("File(path=", path, ", anchor=", anchor, ")");
    }
}

/*
 * Holds the outcome of a successful install as an immutable value, a path and a byte count, with
 * equality, hashing and text form built from both.
 */
package unnamed;

public final class InstallSuccess implements InstallResult {
    public final long bytesInstalled;
    public final String path;

    public InstallSuccess(String path, long bytesInstalled) {
        this.path = path;
        this.bytesInstalled = bytesInstalled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstallSuccess)) {
            return false;
        }
        InstallSuccess installSuccess = (InstallSuccess) obj;
        if (this.path.equals(installSuccess.path) && this.bytesInstalled == installSuccess.bytesInstalled) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Path hash times 31 plus the count's hash, so an equal path and count give equal hashes;
        // a null path throws here and in equals.
        return Long.hashCode(this.bytesInstalled) + (this.path.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return Strings.pairBuilder("Success(path=", this.path, this.bytesInstalled, ", bytesInstalled=").append(")").toString();
    }
}

/*
 * A value pair of a profile id and a path. Equality and hash use both fields, and both must be
 * non-null, or equals and hashCode throw NullPointerException.
 */
package unnamed;

public final class MirrorTarget {
    public final String profileId;
    public final String path;

    public MirrorTarget(String profileId, String path) {
        this.profileId = profileId;
        this.path = path;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MirrorTarget)) {
            return false;
        }
        MirrorTarget other = (MirrorTarget) obj;
        if (!this.profileId.equals(other.profileId)) {
            return false;
        }
        return this.path.equals(other.path);
    }

    public final int hashCode() {
        // For example, a profile hash p and a path hash q give p * 31 + q.
        return this.profileId.hashCode() * 31 + this.path.hashCode();
    }

    public final String toString() {
        return "MirrorTarget(profileId=" + this.profileId + ", path=" + this.path + ")";
    }
}

/*
 * A terminal event that names a profile and a file path, with value equality over both fields.
 */
package unnamed;

public final class OpenInEditor extends TerminalEvent {
    public final String profileId;
    public final String path;

    public OpenInEditor(String profileId, String path) {
        this.profileId = profileId;
        this.path = path;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenInEditor)) {
            return false;
        }
        OpenInEditor other = (OpenInEditor) obj;
        // Both fields are dereferenced in equals and in hashCode, so a null profileId or path
        // throws NullPointerException there.
        return this.profileId.equals(other.profileId) && this.path.equals(other.path);
    }

    @Override
    public final int hashCode() {
        // Example: a profileId hash of 2 and a path hash of 5 give 5 + 2 * 31 = 67; int overflow
        // wraps silently.
        return this.path.hashCode() + (this.profileId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return StringConcat.concat("OpenInEditor(profileId=", this.profileId, ", path=", this.path, ")");
    }
}

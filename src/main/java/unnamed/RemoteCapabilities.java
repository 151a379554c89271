/*
 * Immutable set of five boolean flags with value equality, hashing and a readable string form.
 * equals compares all five fields. hashCode combines them in the order publicLink, move, copy and
 * purge, then adds about.
 */
package unnamed;

public final class RemoteCapabilities {
    public final boolean about;
    public final boolean copy;
    public final boolean move;
    public final boolean publicLink;
    public final boolean purge;

    public RemoteCapabilities() {
        // The no-argument form sets every flag to false.
        this(false, false, false, false, false);
    }

    public RemoteCapabilities(boolean publicLink, boolean move, boolean copy, boolean purge, boolean about) {
        this.publicLink = publicLink;
        this.move = move;
        this.copy = copy;
        this.purge = purge;
        this.about = about;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteCapabilities)) {
            return false;
        }
        RemoteCapabilities remoteCapabilities = (RemoteCapabilities) obj;
        if (this.publicLink != remoteCapabilities.publicLink || this.move != remoteCapabilities.move || this.copy != remoteCapabilities.copy || this.purge != remoteCapabilities.purge || this.about != remoteCapabilities.about) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from publicLink's hash times 31 and passes it through HashUtils.hashStep for
        // move, copy and purge in turn. It then adds about's hash, so equal flag sets give equal
        // hashes.
        return Boolean.hashCode(this.about) + HashUtils.hashStep(HashUtils.hashStep(HashUtils.hashStep(Boolean.hashCode(this.publicLink) * 31, 31, this.move), 31, this.copy), 31, this.purge);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RemoteCapabilities(publicLink=");
        sb.append(this.publicLink);
        sb.append(", move=");
        sb.append(this.move);
        sb.append(", copy=");
        HashCombiner.appendFields(sb, this.copy, ", purge=", this.purge, ", about=");
        return StringFormatting.finish(sb, this.about, ")");
    }
}

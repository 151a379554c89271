/*
 * Value record of a path published for a profile, with its publish and expiry times in
 * milliseconds; equals, hashCode and toString cover all four fields.
 */
package unnamed;

public final class PublishedPathEntry {
    public final String profileId;
    public final String path;
    public final long publishedAtMillis;
    public final long expiresAtMillis;

    /**
     * The two timestamps come first, unlike the field order, so new PublishedPathEntry(now, now +
     * 60000, id, path) describes an entry that expires one minute after publishing.
     */
    public PublishedPathEntry(long publishedAtMillis, long expiresAtMillis, String profileId, String path) {
        this.profileId = profileId;
        this.path = path;
        this.publishedAtMillis = publishedAtMillis;
        this.expiresAtMillis = expiresAtMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PublishedPathEntry)) {
            return false;
        }
        PublishedPathEntry otherEntry = (PublishedPathEntry) other;
        // profileId and path must be non-null, because they are dereferenced here and in hashCode.
        return this.profileId.equals(otherEntry.profileId)
                && this.path.equals(otherEntry.path)
                && this.publishedAtMillis == otherEntry.publishedAtMillis
                && this.expiresAtMillis == otherEntry.expiresAtMillis;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.expiresAtMillis)
                + HashCombiner.combine(HashUtils.combine(this.profileId.hashCode() * 31, 31, this.path), 31, this.publishedAtMillis);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Entry(profileId=");
        builder.append(this.profileId);
        builder.append(", path=");
        builder.append(this.path);
        builder.append(", publishedAtMillis=");
        builder.append(this.publishedAtMillis);
        // The text uses the short name Entry, and the helper appends expiresAtMillis and the
        // closing parenthesis.
        return HashUtils.appendTail(builder, ", expiresAtMillis=", this.expiresAtMillis, ")");
    }
}

package unnamed;

/** What the SFTP client's replies (Version, Attrs, DataRecord, NameRecord) have in common: a reply. */
public interface VersionSpec {
    /** The id of the request this reply answers; the version reply answers none (-1). */
    default int getRequestId() {
        return -1;
    }
}

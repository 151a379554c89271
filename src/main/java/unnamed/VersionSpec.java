package unnamed;

/** What the SFTP client's replies (Version, Attrs, DataRecord, NameRecord) have in common: a reply. */
public interface VersionSpec {
}

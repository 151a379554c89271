package unnamed;

/**
 * Common type of link records; UnlinkResult carries the sequence numbers of an unlink.
 */
public interface UnlinkSpec {
}

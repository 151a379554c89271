package unnamed;

/** The outcome of listing the configured rclone remotes. */
public interface RemotesResult {
}

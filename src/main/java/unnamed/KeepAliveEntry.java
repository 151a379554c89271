package unnamed;

/**
 * Something that holds the keep-alive service's notification up while it runs (ConnectionCollector
 * kind 2 re-posts the notification while one is active); the service component hands the set of
 * them to SshConnectionService.keepAlives.
 */
public interface KeepAliveEntry {
    boolean isActive();
}

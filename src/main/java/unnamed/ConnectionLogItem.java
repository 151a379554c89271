package unnamed;

/**
 * One row of the connection monitor: a logged connection event with its profile's label ("Deleted"
 * when the profile is gone) and host.
 */
public final class ConnectionLogItem {
    public final long id;
    public final long timestamp;
    public final long durationMs;
    public final ConnectionStatus2 status;
    public final String label;
    public final String host;
    public final String details;

    public ConnectionLogItem(long id, long timestamp, long durationMs, ConnectionStatus2 status, String label, String host, String details) {
        this.id = id;
        this.timestamp = timestamp;
        this.durationMs = durationMs;
        this.status = status;
        this.label = label;
        this.host = host;
        this.details = details;
    }
}

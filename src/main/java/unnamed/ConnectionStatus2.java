package unnamed;

/**
 * Outcome recorded in a connection log entry; stored in connection_logs.status by name.
 */
public enum ConnectionStatus2 {
    CONNECTED,
    DISCONNECTED,
    FAILED,
    SYNC_OK,
    SYNC_FAILED
}

package unnamed;

/**
 * State of an Eternal Terminal session in its manager; declaration order fixes ordinal().
 */
public enum ConnectionState3 {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    ERROR
}

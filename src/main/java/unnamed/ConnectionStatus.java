package unnamed;

/**
 * A profile's connection status across the session backends. Where several backends report on
 * one profile the lower ordinal wins, so the order runs from the strongest state to none.
 */
public enum ConnectionStatus {
    CONNECTED,
    RECONNECTING,
    CONNECTING,
    ERROR,
    DISCONNECTED
}

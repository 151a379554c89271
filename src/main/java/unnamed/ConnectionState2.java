/*
 * Enum of four connection phases: connecting, connected, disconnected and error.
 */
package unnamed;

public enum ConnectionState2 {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    ERROR
}

/*
 * Four states a connection can be in: connecting, connected, disconnected, error.
 */
package unnamed;

public enum ConnectionState7 {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    ERROR
}

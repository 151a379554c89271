/*
 * Four connection states with no fields or behavior of their own, usable wherever a
 * ConnectionState is expected.
 */
package unnamed;

public enum ConnectionState6 implements ConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    ERROR
}

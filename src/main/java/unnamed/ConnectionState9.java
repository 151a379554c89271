/*
 * Five connection states, covering setup, an active link, reconnection, disconnection and an
 * error.
 */
package unnamed;

public enum ConnectionState9 {
  CONNECTING,
  CONNECTED,
  RECONNECTING,
  DISCONNECTED,
  ERROR;
}

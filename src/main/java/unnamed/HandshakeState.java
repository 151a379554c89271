/*
 * Four handshake stages, from uninitialized through waiting and ready to closed.
 */
package unnamed;

public enum HandshakeState {
    UNINITIALIZED,
    WAIT_VERSION,
    READY,
    CLOSED;
}

/*
 * Transport contract: implementations must provide connect, close and getRemoteAddress, while the
 * connection, label, credential, slot and security queries return false or null unless overridden.
 */
package unnamed;

import java.net.InetSocketAddress;

public interface ConnectionTransport {
    StreamConnection connect(int timeoutMs, int flags, String target);
    void close();
    InetSocketAddress getRemoteAddress();

    default boolean isConnected() { return false; }
    default String getLabel() { return null; }
    default UdpBridgeConn getCredentials() { return null; }
    default ResourceHandle getSlot(int slot) { return null; }
    default boolean isSecure() { return false; }
}

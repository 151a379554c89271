/*
 * Hands out addresses of DNS proxy bridges and keeps at most one live bridge in a concurrent map
 * for each pair of proxy endpoint and upstream list. acquireBridge reads the map without a lock
 * and takes the instance lock only to create a bridge or replace a dead one. close marks the
 * manager closed once and shuts every bridge, and after that acquireBridge returns null.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DnsProxyBridgeManager implements Closeable {
    // Fixed 8-byte header used by the DNS proxy bridge.
    public static final byte[] HEADER_BYTES = {72, 86, 78, 68, 78, 83, 48, 49};
    public final ConcurrentHashMap bridges = new ConcurrentHashMap();
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public final BridgeAddress acquireBridge(ProxyEndpoint endpoint, ArrayList upstreams) throws IOException {
        if (this.closed.get()) {
            Preconditions.logError("ProotDnsProxyBridge is closed");
            return null;
        }
        // An empty upstream list is replaced by a new list holding every FallbackResolvers address
        // on port 53, and the caller's list is left untouched.
        if (upstreams.isEmpty()) {
            upstreams = new ArrayList(CollectionExtensions.sizeOrDefault(FallbackResolvers.ADDRESSES, 10));
            Iterator it = FallbackResolvers.ADDRESSES.iterator();
            while (it.hasNext()) {
                upstreams.add(new DnsEndpoint((String) it.next(), 53));
            }
        }
        BridgeKey bridgeKey = new BridgeKey(endpoint, upstreams);
        DnsProxyBridge bridge = (DnsProxyBridge) this.bridges.get(bridgeKey);
        // A bridge counts as live only if running is set and neither of its sockets is closed.
        if (bridge != null && bridge.running.get() && !bridge.udpSocket.isClosed() && !bridge.tcpSocket.isClosed()) {
            return bridge.address;
        }
        synchronized (this) {
            // This is checked again under the lock because close may have run between the first
            // check and here. close holds the same lock, so no bridge is added after it clears the
            // map.
            if (this.closed.get()) {
                Preconditions.logError("ProotDnsProxyBridge is closed");
                return null;
            }
            DnsProxyBridge bridge2 = (DnsProxyBridge) this.bridges.get(bridgeKey);
            // Replace a missing or dead bridge with a fresh one.
            if (bridge2 == null || !(bridge2.running.get() && !bridge2.udpSocket.isClosed() && !bridge2.tcpSocket.isClosed())) {
                if (bridge2 != null) {
                    bridge2.close();
                }
                DnsProxyBridge bridge3 = new DnsProxyBridge(endpoint, upstreams);
                this.bridges.put(bridgeKey, bridge3);
                return bridge3.address;
            }
            return bridge2.address;
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        if (this.closed.compareAndSet(false, true)) {
            synchronized (this) {
                Collection collectionValues = this.bridges.values();
                Iterator it = collectionValues.iterator();
                while (it.hasNext()) {
                    ((DnsProxyBridge) it.next()).close();
                }
                this.bridges.clear();
            }
        }
    }
}

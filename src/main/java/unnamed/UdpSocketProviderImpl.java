/*
 * Supplies mosh with UDP sockets: each create() call asks the producer for a UdpBridgeConn and
 * wraps it in a MoshUdpSocketAdapter.
 */
package unnamed;

import sh.haven.mosh.network.UdpSocketAdapter;
import sh.haven.mosh.network.UdpSocketProvider;

public final class UdpSocketProviderImpl implements UdpSocketProvider {
    public final ValueProducer factory;

    public UdpSocketProviderImpl(ValueProducer valueProducer) {
        this.factory = valueProducer;
    }

    @Override
    public final UdpSocketAdapter create() {
        // The producer must yield a UdpBridgeConn, or this cast throws.
        UdpBridgeConn udpBridgeConn = (UdpBridgeConn) this.factory.produce();
        return new MoshUdpSocketAdapter(udpBridgeConn);
    }
}

/*
 * Adapts a UdpBridgeConn to the UdpSocketAdapter interface. It forwards send, receive and close to
 * writeTo2, readFrom2 and close2, after rejecting null arguments.
 */
package unnamed;

import java.util.Objects;

import sh.haven.mosh.network.UdpReceivedPacket;
import sh.haven.mosh.network.UdpSocketAdapter;

public final class MoshUdpSocketAdapter implements UdpSocketAdapter {
    public final UdpBridgeConn session;

    public MoshUdpSocketAdapter(final UdpBridgeConn session) {
        this.session = Objects.requireNonNull(session);
    }

    @Override
    public void send(final byte[] payload, final String dstHost, final int dstPort) {
        session.writeTo2(Objects.requireNonNull(payload), Objects.requireNonNull(dstHost), dstPort);
    }

    @Override
    public UdpReceivedPacket receive(final byte[] sink, final int timeoutMs) {
        ReceivedDatagram packet = session.readFrom2(timeoutMs, Objects.requireNonNull(sink));
        // A null from readFrom2 is passed on as null. A returned packet holds only the length and
        // source, so its bytes have to be taken from sink.
        if (packet == null) return null;
        return new UdpReceivedPacket(packet.length, packet.srcHost, packet.srcPort);
    }

    @Override
    public void close() {
        session.close2();
    }
}

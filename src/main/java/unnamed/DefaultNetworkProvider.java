package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;

import sh.haven.mosh.network.UdpReceivedPacket;
import sh.haven.mosh.network.UdpSocketAdapter;
import sh.haven.mosh.network.UdpSocketProvider;

/**
 * The UDP sockets a mosh session uses when no tunnel supplies its own: plain sockets of the
 * device's network.
 */
public final class DefaultNetworkProvider implements UdpSocketProvider {
    public final byte kind;

    public DefaultNetworkProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public UdpSocketAdapter create() {
        DatagramSocket socket;
        try {
            socket = new DatagramSocket();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new UdpSocketAdapter() {
            @Override
            public void send(byte[] payload, String dstHost, int dstPort) {
                try {
                    socket.send(new DatagramPacket(payload, payload.length, InetAddress.getByName(dstHost), dstPort));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }

            @Override
            public UdpReceivedPacket receive(byte[] sink, int timeoutMs) {
                DatagramPacket packet = new DatagramPacket(sink, sink.length);
                try {
                    socket.setSoTimeout(timeoutMs);
                    socket.receive(packet);
                } catch (SocketTimeoutException e) {
                    return null;
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                return new UdpReceivedPacket(packet.getLength(), packet.getAddress().getHostAddress(), packet.getPort());
            }

            @Override
            public void close() {
                socket.close();
            }
        };
    }
}

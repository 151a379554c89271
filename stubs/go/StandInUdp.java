package go;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.Arrays;

/**
 * Stand-in for the gomobile bridges (see StandInTunnel): a tunnel's UDP socket. The ocbridge
 * and ovpnbridge UDPConn are these, their readFrom giving the bridge's own UDPRead.
 */
public class StandInUdp implements Seq.Proxy {
    private final DatagramSocket socket;

    protected StandInUdp(DatagramSocket socket) {
        this.socket = socket;
    }

    public void writeTo(byte[] data, String host, long port) {
        StandInTunnel.writeTo(socket, data, host, port);
    }

    /** Fills read with the next datagram, or gives null when none came within timeoutMs. */
    protected <T extends StandInDatagram> T receive(T read, long maxSize, long timeoutMs) {
        DatagramPacket packet = StandInTunnel.readFrom(socket, maxSize, timeoutMs);
        if (packet == null) {
            return null;
        }
        read.setData(Arrays.copyOf(packet.getData(), packet.getLength()));
        read.setFromHost(packet.getAddress().getHostAddress());
        read.setFromPort(packet.getPort());
        return read;
    }

    public void close() {
        StandInTunnel.close(socket);
    }

    @Override
    public int incRefnum() {
        return System.identityHashCode(this);
    }
}

package go;

/**
 * Stand-in for the gomobile bridges (see StandInTunnel): one datagram read from a tunnel's UDP
 * socket, its payload and sender. The ocbridge and ovpnbridge UDPRead are these.
 */
public class StandInDatagram implements Seq.Proxy {
    private byte[] data;
    private String fromHost;
    private long fromPort;

    public final byte[] getData() {
        return data;
    }

    public final void setData(byte[] v) {
        data = v;
    }

    public final String getFromHost() {
        return fromHost;
    }

    public final void setFromHost(String v) {
        fromHost = v;
    }

    public final long getFromPort() {
        return fromPort;
    }

    public final void setFromPort(long v) {
        fromPort = v;
    }

    @Override
    public int incRefnum() {
        return System.identityHashCode(this);
    }
}

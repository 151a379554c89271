package unnamed;

/**
 * A datagram read from a tunnel's UDP connection: how many bytes were copied, and its sender.
 */
public final class ReceivedDatagram {
    public final int length;
    public final String srcHost;
    public final int srcPort;

    public ReceivedDatagram(int length, String srcHost, int srcPort) {
        this.length = length;
        this.srcHost = srcHost;
        this.srcPort = srcPort;
    }
}

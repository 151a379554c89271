package unnamed;

/** Where a DNS proxy bridge listens on loopback: its UDP port and its TCP port. */
public final class BridgeAddress {
    public final String host;
    public final int udpPort;
    public final int tcpPort;

    public BridgeAddress(String host, int udpPort, int tcpPort) {
        this.host = host;
        this.udpPort = udpPort;
        this.tcpPort = tcpPort;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BridgeAddress)) {
            return false;
        }
        BridgeAddress address = (BridgeAddress) other;
        return host.equals(address.host) && udpPort == address.udpPort && tcpPort == address.tcpPort;
    }

    @Override
    public int hashCode() {
        return (host.hashCode() * 31 + udpPort) * 31 + tcpPort;
    }

    @Override
    public String toString() {
        return "BridgeAddress(host=" + host + ", udpPort=" + udpPort + ", tcpPort=" + tcpPort + ")";
    }
}

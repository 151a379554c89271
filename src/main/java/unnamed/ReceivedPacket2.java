/*
 * Value holding a received packet's length, source host and source port; two packets are equal
 * when all three match.
 */
package unnamed;

public final class ReceivedPacket2 {
    public final int length;
    public final String srcHost;
    public final int srcPort;

    public ReceivedPacket2(int i, String str, int i2) {
        this.length = i;
        this.srcHost = str;
        this.srcPort = i2;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReceivedPacket2)) return false;
        ReceivedPacket2 rp = (ReceivedPacket2) other;
        return this.length == rp.length && this.srcHost.equals(rp.srcHost) && this.srcPort == rp.srcPort;
    }

    public final int hashCode() {
        // The hash folds in length, then host, then adds the port's hash. srcHost must be non-null
        // for both equals and hashCode.
        int h = HashUtils.mixString(Integer.hashCode(this.length) * 31, 31, this.srcHost);
        return Integer.hashCode(this.srcPort) + h;
    }

    public final String toString() {
        return "ReceivedPacket(length=" + this.length + ", srcHost=" + this.srcHost + ", srcPort=" + this.srcPort + ")";
    }
}

/*
 * Immutable value describing an endpoint by its index, type, interval, interface number and
 * maximum packet size, with equality over all five fields. The hash and the string form also
 * account for a maxStreams value, which is fixed at zero and not stored.
 */
package unnamed;

public final class EndpointEntry {
    public final int index;
    public final int interval;
    public final int interfaceNumber;
    public final int maxPacketSize;
    public final int type;

    /**
     * Arguments arrive in the order index, type, interval, interfaceNumber, maxPacketSize, which
     * is also the order used by equals, hashCode and toString.
     */
    public EndpointEntry(int index, int type, int interval, int interfaceNumber, int maxPacketSize) {
        this.index = index;
        this.type = type;
        this.interval = interval;
        this.interfaceNumber = interfaceNumber;
        this.maxPacketSize = maxPacketSize;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EndpointEntry) {
            EndpointEntry endpointEntry = (EndpointEntry) obj;
            // Two entries are equal only when all five ints match; no other state exists to
            // compare.
            if (this.index == endpointEntry.index && this.type == endpointEntry.type && this.interval == endpointEntry.interval && this.interfaceNumber == endpointEntry.interfaceNumber && this.maxPacketSize == endpointEntry.maxPacketSize) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // the trailing term stands for maxStreams, which is always 0
        return Integer.hashCode(0) + StringFormatter.mixInt(this.maxPacketSize, StringFormatter.mixInt(this.interfaceNumber, StringFormatter.mixInt(this.interval, StringFormatter.mixInt(this.type, Integer.hashCode(this.index) * 31, 31), 31), 31), 31);
    }

    @Override // java.lang.Object
    public String toString() {
        // The output starts with "EndpointEntry(index=" and lists the fields in constructor order.
        StringBuilder sb = new StringBuilder("EndpointEntry(index=");
        sb.append(this.index);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", interval=");
        sb.append(this.interval);
        sb.append(", interfaceNumber=");
        sb.append(this.interfaceNumber);
        sb.append(", maxPacketSize=");
        // The helper receives maxPacketSize and the closing text, so every string ends with a
        // literal maxStreams of 0 regardless of the entry.
        return HashUtils.appendTail(sb, this.maxPacketSize, ", maxStreams=0)");
    }
}

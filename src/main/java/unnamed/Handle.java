/*
 * Value object that pairs a device name and bus id with two port numbers, and compares, hashes and
 * prints all four fields.
 */
package unnamed;

public final class Handle {
    public final String deviceName;
    public final String busid;
    public final int remotePort;
    public final int redirPort;

    public Handle(String deviceName, int remotePort, String busid, int redirPort) {
        // Throws NullPointerException when busid is null; deviceName is not checked here.
        busid.getClass();
        this.deviceName = deviceName;
        this.busid = busid;
        this.remotePort = remotePort;
        this.redirPort = redirPort;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Handle) {
                Handle x = (Handle) o;
                // Equal only when name, bus id and both ports all match.
                return this.deviceName.equals(x.deviceName) && Objects2.equal(this.busid, x.busid) && this.remotePort == x.remotePort && this.redirPort == x.redirPort;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines deviceName, busid, remotePort and redirPort with multiplier 31, so equal
        // handles always hash alike.
        int hash = HashUtils.combine(this.deviceName.hashCode() * 31, 31, this.busid);
        int hash1 = StringFormatter.combine(this.remotePort, hash, 31);
        return Integer.hashCode(this.redirPort) + hash1;
    }

    @Override
    public final String toString() {
        StringBuilder builder = Concat.concatFields("Handle(deviceName=", this.deviceName, ", busid=", this.busid, ", remotePort=");
        return StringFormatter.appendIntPair(this.remotePort, this.redirPort, ", redirPort=", ")", builder);
    }
}

/*
 * Immutable pair of an IP address and a DNS port, with value equality, a host:port string form and
 * a readable toString. The constructor rejects a null ip and any port outside 1 to 65535 before
 * the object can be used.
 */
package unnamed;

public final class DnsEndpoint {
    public final String ip;
    public final int port;

    public DnsEndpoint(String ip, int port) {
        ip.getClass();
        this.ip = ip;
        this.port = port;
        // Valid ports are 1 through 65535; 0, negative values and 65536 fall through to the
        // argument check below.
        if (1 <= port && port < 65536) {
            return;
        }
        ArgumentChecks.throwIllegalArgumentValue(StringFormat.concat("Invalid DNS port: ", port));
        throw null;
    }

    // IPv6 literals are wrapped in brackets before the port is appended
    public final String toAddressString() {
        String ip = this.ip;
        boolean hasColon = DimensionUtils.contains(ip, ':');
        int port = this.port;
        return !hasColon ? new StringBuilder(ip).append(":").append(port).toString() : Concat.join("[", port, ip, "]:");
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.port) + (this.ip.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return JsonBuilder.formatWithInt(this.port, "DnsEndpoint(ip=", this.ip, ", port=", ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DnsEndpoint)) {
            return false;
        }
        DnsEndpoint dnsEndpoint = (DnsEndpoint) other;
        if (!Objects2.areEqual(this.ip, dnsEndpoint.ip)) {
            return false;
        }
        return this.port == dnsEndpoint.port;
    }
}

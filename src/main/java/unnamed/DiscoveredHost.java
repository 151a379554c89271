/*
 * Value record for a host found by a discovery source, holding its address, optional hostname,
 * port and source label, with equality, hashing and a readable form built from those four fields.
 * The mutable username takes no part in equals, hashCode or toString, so two hosts that differ
 * only in username compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DiscoveredHost {
    public final String address;
    public final String hostname;
    public final int port;
    public final String source;
    /**
     * The login name the discovery source reports with the host; null when it reports none (the
     * connection form then leaves its username as it is). No source in this version reports one.
     */
    public String username;

    public DiscoveredHost(String address, int port, String hostname, String source) {
        // Calling getClass on a null address throws NullPointerException, so a host is never built
        // without an address; hostname and source get no such check.
        address.getClass();
        this.address = address;
        this.hostname = hostname;
        this.port = port;
        this.source = source;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DiscoveredHost) {
                DiscoveredHost host = (DiscoveredHost) other;
                // Hostname may be null, and areEqual counts two null hostnames as equal; source is
                // compared with equals.
                if (Intrinsics.areEqual(this.address, host.address) && Intrinsics.areEqual(this.hostname, host.hostname) && this.port == host.port && this.source.equals(host.source)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int addressHash = this.address.hashCode() * 31;
        String hostname = this.hostname;
        // Hashes the same four fields that equals compares, with a null hostname counting as 0.
        return this.source.hashCode() + StringFormatter.combine(this.port, (addressHash + (hostname == null ? 0 : hostname.hashCode())) * 31, 31);
    }

    @Override
    public final String toString() {
        return StringConcat.concatFields("DiscoveredHost(address=", this.address, ", hostname=", this.hostname, ", port=").append(this.port).append(", source=").append(this.source)
                .append(")").toString();
    }
}

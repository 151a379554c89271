/*
 * Immutable host and port pair with value equality: two endpoints are equal when their hosts match
 * (compared null-safely) and their ports are identical.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectEndpoint {
    public final String host;
    public final int port;

    public ConnectEndpoint(String str, int i) {
        this.host = str;
        this.port = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectEndpoint)) {
            return false;
        }
        ConnectEndpoint other = (ConnectEndpoint) obj;
        return Intrinsics.areEqual(this.host, other.host) && this.port == other.port;
    }

    @Override
    public final int hashCode() {
        // The hash is the host hash times 31 plus the port; for host "a" (hash 97) and port 80
        // that gives 97*31+80 = 3087.
        return Integer.hashCode(this.port) + (this.host.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ConnectEndpoint(host=" + this.host + ", port=" + this.port + ')';
    }
}

/*
 * Orders InetAddress values so the preferred family, IPv6 when v6First is set and IPv4 otherwise,
 * sorts first, while two addresses of the same family compare as equal.
 */
package unnamed;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Comparator;

public final class AddressFamilyComparator implements Comparator {
    public final boolean v6First;

    public AddressFamilyComparator(boolean z) {
        this.v6First = z;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        InetAddress inetAddress = (InetAddress) obj2;
        boolean z = this.v6First;
        Boolean valueOf = Boolean.valueOf(z ? inetAddress instanceof Inet6Address : inetAddress instanceof Inet4Address);
        InetAddress inetAddress2 = (InetAddress) obj;
        Boolean valueOf2 = Boolean.valueOf(z ? inetAddress2 instanceof Inet6Address : inetAddress2 instanceof Inet4Address);
        // Arguments are compared in reverse: with v6First, compare(IPv4, IPv6) is
        // true.compareTo(false) = 1, so the IPv4 address goes after.
        return valueOf.compareTo(valueOf2);
    }
}

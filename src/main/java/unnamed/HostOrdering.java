package unnamed;

import java.util.Comparator;

/**
 * The discovered hosts' order: kind 5 puts hosts with a name before those without, kind 6 orders
 * by address, IPv4 addresses by their numbers, others after them by text.
 */
public final class HostOrdering implements Comparator {
    public final byte kind;

    public HostOrdering(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        DiscoveredHost a = (DiscoveredHost) first;
        DiscoveredHost b = (DiscoveredHost) second;
        if (this.kind == 5) {
            return Boolean.compare(a.hostname == null, b.hostname == null);
        }
        long x = ipv4Number(a.address);
        long y = ipv4Number(b.address);
        if (x >= 0 && y >= 0) {
            return Long.compare(x, y);
        }
        if (x >= 0 || y >= 0) {
            return x >= 0 ? -1 : 1;
        }
        return a.address.compareTo(b.address);
    }

    /** The dotted IPv4 address as a number; -1 when the text is no IPv4 address. */
    private static long ipv4Number(String address) {
        String[] parts = address.split("\\.", -1);
        if (parts.length != 4) {
            return -1;
        }
        long value = 0;
        for (String part : parts) {
            if (part.isEmpty() || part.length() > 3) {
                return -1;
            }
            for (int i = 0; i < part.length(); i++) {
                if (part.charAt(i) < '0' || part.charAt(i) > '9') {
                    return -1;
                }
            }
            int octet = Integer.parseInt(part);
            if (octet > 255) {
                return -1;
            }
            value = value * 256 + octet;
        }
        return value;
    }
}

/*
 * Immutable host and port pair, compared by its normalized host and port. Port -1 means the
 * default 443, and toString leaves 443 out.
 */
package unnamed;

public final class HostPort {
    public final String host;
    public final int port;

    /**
     * The host is rejected if HostNormalizer.normalize maps it to null. The port is rejected if it
     * lies outside 1-65535, unless it is -1.
     */
    public HostPort(String host, int port) {
        String normalized = HostNormalizer.normalize(host);
        if (normalized == null) {
            Logger4.throwIllegalArgumentMessage("unexpected hostname: ".concat(host));
            throw null;
        }
        this.host = normalized;

        if (port == -1) {
            port = 443;
        } else if (1 > port || port >= 65536) {
            Logger4.throwIllegalArgumentMessage("unexpected port: " + port);
            throw null;
        }
        this.port = port;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof HostPort) {
            HostPort o = (HostPort) other;
            if (o.host.equals(this.host) && o.port == this.port) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals, since both use only the normalized host and the port.
        return host.hashCode() * 31 + port;
    }

    @Override
    public final String toString() {
        if (this.port == 443) {
            return host;
        }
        return new StringBuilder(host).append(':').append(port).toString();
    }

    /** "host:port" for a log line; an IPv6 literal is bracketed, and a null port leaves the host alone. */
    public static String format(String host, Integer port) {
        // A colon marks an IPv6 literal, and a host already starting with a bracket is left as it
        // is; "::1" with port 8080 gives "[::1]:8080".
        String shown = host.indexOf(':') >= 0 && !host.startsWith("[") ? "[" + host + "]" : host;
        return port == null ? shown : shown + ":" + port;
    }
}

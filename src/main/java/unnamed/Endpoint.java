package unnamed;

/**
 * Host and port value; host must be non-null, and port is not range-checked.
 */
public final class Endpoint {
    public final String host;
    public final int port;

    public Endpoint(String host, int port) {
        host.getClass();
        this.host = host;
        this.port = port;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Endpoint)) {
            return false;
        } else {
            Endpoint endpoint = (Endpoint) obj;
            if (!Objects2.areEqual(host, endpoint.host)) {
                return false;
            } else {
                return port == endpoint.port;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the host hash plus port, e.g. host hash 1 and port 22 give 53.
        int hashcode = host.hashCode() * 31;
        return hashcode + Integer.hashCode(port);
    }

    @Override
    public final String toString() {
        return JsonBuilder.concatInt(port, "Endpoint(host=", host, ", port=", ")");
    }
}

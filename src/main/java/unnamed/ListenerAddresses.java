/*
 * Value pair of a required IPv4 port and an optional IPv6 port, compared, hashed and printed over
 * both.
 */
package unnamed;

public final class ListenerAddresses {

    public final int ipv4Port;
    public final Integer ipv6Port;

    public ListenerAddresses(int ipv4Port, Integer ipv6Port) {
        this.ipv4Port = ipv4Port;
        this.ipv6Port = ipv6Port;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListenerAddresses)) {
            return false;
        }
        ListenerAddresses other = (ListenerAddresses) obj;
        if (this.ipv4Port != other.ipv4Port) {
            return false;
        }
        return Objects2.areEqualNullable(this.ipv6Port, other.ipv6Port);
    }

    @Override
    public int hashCode() {
        // Folds the two ports with factor 31, a null IPv6 port counting as 0; for example ports 22
        // and null hash to 22 * 31 = 682.
        return (Integer.hashCode(this.ipv4Port) * 31) +
                (this.ipv6Port == null ? 0 : this.ipv6Port.hashCode());
    }

    @Override
    public String toString() {
        return "ListenerAddresses(ipv4Port=" + this.ipv4Port + ", ipv6Port=" + this.ipv6Port + ")";
    }
}

/*
 * Value object that wraps one service string, with equality, hashing and text all derived from
 * that string alone.
 */
package unnamed;

public final class ReceiveServiceAccept extends AbstractSubject implements ServiceAccept {
    public final String service;

    public ReceiveServiceAccept(String str) {
        this.service = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReceiveServiceAccept)) {
            return false;
        }
        ReceiveServiceAccept receiveserviceaccept = (ReceiveServiceAccept) obj;
        // Compares through Objects2.equal, so a null service is handled here as well as in the
        // other object.
        if (!Objects2.equal(this.service, receiveserviceaccept.service)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences service directly, so hashing needs a non-null service.
        return this.service.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        return Strings.concat("ReceiveServiceAccept(service=", this.service, ")");
    }
}

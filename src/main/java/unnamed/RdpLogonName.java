/*
 * Value pair of an RDP username and domain, compared field by field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RdpLogonName {
    public final String domain;
    public final String username;

    /**
     * The constructor takes username before domain, which is the reverse of field order.
     */
    public RdpLogonName(String username, String domain) {
        this.username = username;
        this.domain = domain;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RdpLogonName)) {
            return false;
        }
        RdpLogonName o = (RdpLogonName) other;
        if (!Intrinsics.areEqual(this.username, o.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.domain, o.domain)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Username's hash times 31 plus domain's hash: for username "a" and domain "b" this is 97
        // * 31 + 98 = 3105.
        return this.domain.hashCode() + (this.username.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return Strings.concatAll("RdpLogonName(username=", this.username, ", domain=", this.domain, ")");
    }
}

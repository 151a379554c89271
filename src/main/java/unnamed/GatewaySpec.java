/*
 * Value object describing a gateway by host, port and an optional ifacNetname, with field-by-field
 * equality and a hash built from the same three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GatewaySpec {
    public final String host;
    public final int port;
    public final String ifacNetname;

    public GatewaySpec(String host, int port, String ifacNetname) {
        this.host = host;
        this.port = port;
        this.ifacNetname = ifacNetname;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GatewaySpec)) {
            return false;
        }
        GatewaySpec gatewaySpec = (GatewaySpec) obj;
        return Intrinsics.areEqual(this.host, gatewaySpec.host)
                && this.port == gatewaySpec.port
                && Intrinsics.areEqual(this.ifacNetname, gatewaySpec.ifacNetname);
    }

    public final int hashCode() {
        // host must be non-null here; 31 times its hash is passed to mixHash together with the
        // port and the multiplier 31.
        int portHash = StringFormatter.mixHash(this.port, this.host.hashCode() * 31, 31);
        String str = this.ifacNetname;
        // A null ifacNetname adds nothing, which matches equals, where areEqual treats two nulls
        // as equal.
        return str == null ? portHash : str.hashCode() + portHash;
    }

    public final String toString() {
        String str = this.host;
        int i = this.port;
        String str2 = this.ifacNetname;

        return HashUtils.finish(TextBuilders.concatWithNumber(i, "GatewaySpec(host=", str, ", port=", ", ifacNetname="), str2, ")");
    }
}

/*
 * Wraps one GatewaySpec as a value whose equality, hash and text all come from that spec.
 */
package unnamed;

public final class AddGatewayRequest {
    public final GatewaySpec spec;

    public AddGatewayRequest(GatewaySpec spec) {
        this.spec = spec;
    }

    @Override
    public final boolean equals(Object o) {
        // spec is never null-checked, so equals and hashCode throw on a request built with a null
        // spec.
        if (this != o) {
            if (o instanceof AddGatewayRequest) {
                AddGatewayRequest other = (AddGatewayRequest) o;
                if (spec.equals(other.spec)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return spec.hashCode();
    }

    @Override
    public final String toString() {
        return "AddGateway(spec=" + spec + ")";
    }
}

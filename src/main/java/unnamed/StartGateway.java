/*
 * Wraps one GatewaySpec as a value. equals, hashCode and toString all delegate to that spec, so
 * two instances are equal exactly when their specs are equal.
 */
package unnamed;

public final class StartGateway {
    public final GatewaySpec spec;

    public StartGateway(GatewaySpec gatewaySpec) {
        this.spec = gatewaySpec;
    }

    @Override
    public final boolean equals(Object object) {
        if(this != object) {
            if(object instanceof StartGateway) {
                StartGateway startGateway = (StartGateway) object;
                // With a null spec, equals and hashCode both throw NullPointerException, while
                // toString prints "null".
                return this.spec.equals(startGateway.spec);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.spec.hashCode();
    }

    public final String toString() {
        return "StartGateway(spec=" + this.spec + ")";
    }
}

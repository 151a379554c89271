/*
 * Pairs an OidcProvisioner with its Endpoints as a value: equality and hash come from both fields,
 * and toString names both.
 */
package unnamed;

public final class ResolvedProvisioner {
    public final OidcProvisioner provisioner;
    public final Endpoints endpoints;

    public ResolvedProvisioner(OidcProvisioner provisioner, Endpoints endpoints) {
        this.provisioner = provisioner;
        this.endpoints = endpoints;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof ResolvedProvisioner) {
            ResolvedProvisioner rp = (ResolvedProvisioner) other;
            // Both fields are dereferenced directly, so a null provisioner or endpoints on this
            // side throws NullPointerException here and in hashCode.
            return provisioner.equals(rp.provisioner) && endpoints.equals(rp.endpoints);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (provisioner.hashCode() * 31) + endpoints.hashCode();
    }

    @Override
    public final String toString() {
        return "ResolvedProvisioner(provisioner=" + provisioner + ", endpoints=" + endpoints + ")";
    }
}

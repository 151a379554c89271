/*
 * Pairs an option value with its help text, with field-wise equality and hashing.
 */
package unnamed;

public final class ProviderOption2 {
    public final String value;
    public final String help;

    public ProviderOption2(String string, String string2) {
        this.value = string;
        this.help = string2;
    }

    public final boolean equals(Object object) {
        // The same instance is equal without checking fields. Otherwise both fields must match,
        // and a null field in this object throws NullPointerException.
        if (this != object) {
            if (!(object instanceof ProviderOption2)) {
                return false;
            }
            ProviderOption2 providerOption2 = (ProviderOption2)object;
            if (!this.value.equals(providerOption2.value)) {
                return false;
            }
            if (!this.help.equals(providerOption2.help)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // The hash is 31 times the value hash plus the help hash. This stays consistent with
        // equals because both use the same two fields.
        return this.help.hashCode() + this.value.hashCode() * 31;
    }

    public final String toString() {
        return Strings.concat("ProviderOptionExample(value=", this.value, ", help=", this.help, ")");
    }
}

/*
 * Immutable value holding a name, description, prefix and option list, with equality, hashing and
 * text all built from those four fields.
 */
package unnamed;

import java.util.List;

public final class ProviderInfo2 {
    public final String name;
    public final String description;
    public final String prefix;
    public final List options;

    public ProviderInfo2(String str, String str2, String str3, List list) {
        this.name = str;
        this.description = str2;
        this.prefix = str3;
        this.options = list;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProviderInfo2) {
                ProviderInfo2 providerInfo2 = (ProviderInfo2) obj;
                // Fields are compared with equals on this instance's values, so two instances are
                // equal only when all four match.
                return this.name.equals(providerInfo2.name) && this.description.equals(providerInfo2.description) && this.prefix.equals(providerInfo2.prefix) && this.options.equals(providerInfo2.options);
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash mixes the same four fields that equals compares, so equal instances always
        // produce equal hashes.
        return this.options.hashCode() + HashUtils.combine(HashUtils.combine(this.name.hashCode() * 31, 31, this.description), 31, this.prefix);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text begins with "ProviderInfo(" and lists the fields in declaration order.
        return Concat.builder("ProviderInfo(name=", this.name, ", description=", this.description, ", prefix=").append(this.prefix).append(", options=").append(this.options).append(")").toString();
    }
}

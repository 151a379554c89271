/*
 * Immutable description of one configuration option that a provider offers: its name, help text,
 * owning provider, default value, flags for required, password and advanced, a type string and a
 * list of examples. The constructor fills all nine public fields once. equals, hashCode and
 * toString each cover all nine fields, so two options with the same values are equal and hash
 * alike.
 */
package unnamed;

import java.util.List;

public final class ProviderOption {
    public final String name;
    public final String help;
    public final String provider;
    public final String defaultValue;
    public final boolean required;
    public final boolean isPassword;
    public final boolean advanced;
    public final String type;
    public final List examples;


    public ProviderOption(final String name, final String help, final String provider, final String defaultValue, final boolean required, final boolean isPassword, final boolean advanced, final String type, final List examples) {
        // Calling getClass() throws NullPointerException when defaultValue is null, so a null
        // default fails at construction.
        defaultValue.getClass();
        this.name = name;
        this.help = help;
        this.provider = provider;
        this.defaultValue = defaultValue;
        this.required = required;
        this.isPassword = isPassword;
        this.advanced = advanced;
        this.type = type;
        this.examples = examples;
    }


    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ProviderOption) {
            final ProviderOption providerOption = (ProviderOption)o;
            // name, help, provider, type and examples are compared with equals() on this object's
            // field, while defaultValue goes through Objects2.equal.
            if (this.name.equals(providerOption.name) && this.help.equals(providerOption.help) && this.provider.equals(providerOption.provider) && Objects2.equal(this.defaultValue, providerOption.defaultValue) && this.required == providerOption.required && this.isPassword == providerOption.isPassword && this.advanced == providerOption.advanced && this.type.equals(providerOption.type) && this.examples.equals(providerOption.examples)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds name, help, provider, defaultValue, required, isPassword, advanced and type
        // through HashUtils with multiplier 31, in that order, then adds the examples list's hash
        // to the result instead of folding it in.
        return this.examples.hashCode() + HashUtils.hashString(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(this.name.hashCode() * 31, 31, this.help), 31, this.provider), 31, this.defaultValue), 31, this.required), 31, this.isPassword), 31, this.advanced), 31, this.type);
    }

    @Override
    public final String toString() {
        // Output has the shape "ProviderOption(name=..., help=..., provider=..., default=...,
        // required=..., isPassword=..., advanced=..., type=..., examples=...)"; the defaultValue
        // field is labelled "default".
        final StringBuilder builder = Concat.begin("ProviderOption(name=", this.name, ", help=", this.help, ", provider=");
        Concat.appendFields(builder, this.provider, ", default=", this.defaultValue, ", required=");
        HashCombiner.appendFlags(builder, this.required, ", isPassword=", this.isPassword, ", advanced=");
        HashCombiner.appendFields(", type=", this.type, ", examples=", builder, this.advanced);
        return JsonBuilder.join(builder, this.examples, ")");
    }
}

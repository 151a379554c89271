/*
 * Immutable description of one configuration setting: its name, help text, optional default,
 * whether it is required or a password, and a type string. Equality, hashing and the text form all
 * cover the same six fields, so two options built from equal values are interchangeable as map
 * keys or set members.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigOption {
    public final String defaultValue;
    public final String help;
    public final boolean isPassword;
    public final String name;
    public final boolean required;
    public final String type;

    public ConfigOption(String str, String str2, String str3, boolean z, boolean z2, String str4) {
        this.name = str;
        this.help = str2;
        this.defaultValue = str3;
        this.required = z;
        this.isPassword = z2;
        this.type = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ConfigOption) {
                ConfigOption configOption = (ConfigOption) obj;
                // defaultValue is compared with Intrinsics.areEqual, while the other strings use equals.
                // hashCode covers the same six fields, so change the two together.
                if (this.name.equals(configOption.name) && this.help.equals(configOption.help) && Intrinsics.areEqual(this.defaultValue, configOption.defaultValue) && this.required == configOption.required && this.isPassword == configOption.isPassword && this.type.equals(configOption.type)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // name and type are dereferenced directly here, so a null in either throws. The other four
        // fields are folded in through HashUtils with the factor 31, and the type hash is added at
        // the end.
        return this.type.hashCode() + HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixString(HashUtils.mixString(this.name.hashCode() * 31, 31, this.help), 31, this.defaultValue), 31, this.required), 31, this.isPassword);
    }

    @Override
    public final String toString() {
        // In the text form the default value is labelled default= rather than defaultValue=.
        StringBuilder builder = Concat.builderOf("ConfigOption(name=", this.name, ", help=", this.help, ", default=");
        HashUtils.appendFields(this.defaultValue, ", required=", ", isPassword=", builder, this.required);
        builder.append(this.isPassword);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(")");
        return builder.toString();
    }
}

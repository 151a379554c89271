/*
 * Holds keyboard preferences: capitalization, auto-correct, keyboard type, IME action and platform
 * options. The values -1, 0 and null mark a property as unset. toImeOptions turns the set into an
 * ImeOptions, swapping each unset value for a concrete default. equals, hashCode and toString
 * cover the five stored fields.
 */
package unnamed;

import androidx.compose.ui.text.input.KeyboardType;
import androidx.compose.ui.text.input.PlatformImeOptions;

public final class KeyboardOptions {

    /**
     * Mask 127 sets every default bit. DEFAULT therefore has capitalization -1, auto-correct null,
     * keyboard type 0, IME action -1 and no platform options.
     */
    public static final KeyboardOptions DEFAULT = new KeyboardOptions(0, 0, null, 127);

    public final int capitalization;

    public final Boolean autoCorrectEnabled;

    public final int keyboardType;

    public final int imeAction;

    public final PlatformImeOptions platformImeOptions;

    // each set bit of the mask replaces the matching property with its default
    public KeyboardOptions(int i, int i2, PlatformImeOptions options, int i3) {
        // Capitalization never comes from an argument: it is -1 when bit 1 is set and 0 otherwise.
        // Likewise, auto-correct is null or FALSE.
        int i4 = (i3 & 1) != 0 ? -1 : 0;
        Boolean valueOf = (i3 & 2) != 0 ? null : Boolean.FALSE;
        // Example: mask 8 keeps the keyboard type passed in but forces the IME action to -1.
        i = (i3 & 4) != 0 ? 0 : i;
        i2 = (i3 & 8) != 0 ? -1 : i2;
        options = (i3 & 16) != 0 ? null : options;
        this.capitalization = i4;
        this.autoCorrectEnabled = valueOf;
        this.keyboardType = i;
        this.imeAction = i2;
        this.platformImeOptions = options;
    }

    /**
     * Unset capitalization becomes 0 and unset auto-correct becomes true. Unset keyboard type and
     * unset IME action both become 1. z passes through as the first ImeOptions argument.
     */
    public final ImeOptions toImeOptions(boolean z) {
        int i;
        Object companion = ImeOptions.Companion;
        int i2 = this.capitalization;
        boolean z2 = true;
        Capitalization capitalizationOption = i2 == -1 ? null : new Capitalization(i2);
        if (capitalizationOption != null) {
            i = capitalizationOption.value;
        } else {
            i = 0;
        }
        Boolean bool = this.autoCorrectEnabled;
        if (bool != null) {
            z2 = bool.booleanValue();
        }
        int i3 = this.keyboardType;
        KeyboardType keyboardTypeOption = i3 == 0 ? null : new KeyboardType(i3);
        // Example: keyboard type 0 yields 1, while keyboard type 3 yields 3.
        int r = keyboardTypeOption != null ? keyboardTypeOption.value : 1;
        int i4 = this.imeAction;
        LabelHolder imeActionOption = i4 == -1 ? null : new LabelHolder(i4);
        return new ImeOptions(z, i, z2, r, imeActionOption != null ? imeActionOption.value : 1, this.platformImeOptions, PlatformImeDefaults.DEFAULT);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyboardOptions)) {
            return false;
        }
        KeyboardOptions other = (KeyboardOptions) obj;
        return this.capitalization == other.capitalization && Objects2.areEqual(this.autoCorrectEnabled, other.autoCorrectEnabled) && this.keyboardType == other.keyboardType && this.imeAction == other.imeAction && Objects2.areEqual(this.platformImeOptions, other.platformImeOptions);
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.capitalization) * 31;
        Boolean bool = this.autoCorrectEnabled;
        int i = 0;
        // Folds the fields in declaration order with multiplier 31, counting a null auto-correct
        // as 0.
        int hashCode2 = HashCombiner.mix(this.keyboardType, (hashCode + (bool != null ? bool.hashCode() : 0)) * 31, 31);
        PlatformImeOptions options = this.platformImeOptions;
        // Any non-null platform options add the same fixed -4552453, whatever their value.
        // Differing options therefore hash alike, while equals still tells them apart.
        if (options != null) {
            i = -4552453;
        }
        // The final factor 961 is 31 squared.
        return (HashCombiner.mix(this.imeAction, hashCode2, 31) + i) * 961;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("KeyboardOptions(capitalization=");
        sb.append(Capitalization.nameOf(this.capitalization));
        sb.append(", autoCorrectEnabled=");
        sb.append(this.autoCorrectEnabled);
        sb.append(", keyboardType=");
        sb.append(KeyboardType.nameOf(this.keyboardType));
        sb.append(", imeAction=");
        sb.append(LabelHolder.nameOf(this.imeAction));
        sb.append(", platformImeOptions=");
        sb.append(this.platformImeOptions);
        // showKeyboardOnFocus and hintLocales are not stored here and always print as null.
        sb.append("showKeyboardOnFocus=");
        sb.append((Object) null);
        sb.append(", hintLocales=");
        sb.append((Object) null);
        sb.append(')');
        return sb.toString();
    }
}

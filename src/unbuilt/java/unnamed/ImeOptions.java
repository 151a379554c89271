/*
 * Immutable value that groups the settings for a text input: single-line mode, capitalisation,
 * auto-correct, keyboard type, IME action, platform options and hint locales. equals compares all
 * seven fields one by one and returns at the first difference. hashCode mixes the same fields in
 * the same order. toString prints the int settings by name through their asString helpers.
 */
package unnamed;

import androidx.compose.ui.text.input.PlatformImeOptions;

public final class ImeOptions {
    /**
     * Shared default: not single-line, capitalisation 0, auto-correct on, keyboard type 1, IME
     * action 1, no platform options and the empty hint locale list.
     */
    public static final ImeOptions DEFAULT = new ImeOptions(false, 0, true, 1, 1, null, HintLocaleList.EMPTY);
    public final boolean autoCorrect;
    public final int capitalization;
    public final HintLocaleList hintLocales;
    public final int imeAction;
    public final int keyboardType;
    public final PlatformImeOptions platformImeOptions;
    public final boolean singleLine;

    /**
     * The arguments follow the order singleLine, capitalization, autoCorrect, keyboardType,
     * imeAction, platformImeOptions, hintLocales, not the order in which the fields are declared;
     * no argument is checked.
     */
    public ImeOptions(boolean bl, int n, boolean bl2, int n2, int n3, PlatformImeOptions platformImeOptions, HintLocaleList hintLocaleList) {
        this.singleLine = bl;
        this.capitalization = n;
        this.autoCorrect = bl2;
        this.keyboardType = n2;
        this.imeAction = n3;
        this.platformImeOptions = platformImeOptions;
        this.hintLocales = hintLocaleList;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ImeOptions)) return false;
        ImeOptions other = (ImeOptions) object;
        if (this.singleLine != other.singleLine) return false;
        if (this.capitalization != other.capitalization) return false;
        if (this.autoCorrect != other.autoCorrect) return false;
        if (this.keyboardType != other.keyboardType) return false;
        if (this.imeAction != other.imeAction) return false;
        // The two object-valued fields go through CommonUtils.areEqual, while the primitives are
        // compared with !=.
        if (!CommonUtils.areEqual(this.platformImeOptions, other.platformImeOptions)) return false;
        if (!CommonUtils.areEqual(this.hintLocales, other.hintLocales)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with multiplier 31, in the same order equals checks them.
        // Platform options count only by being present, so two instances whose platform options
        // differ can still hash alike.
        int n = Boolean.hashCode(this.singleLine) * 31;
        n = HashSupport.hashBoolean(HashMath.hashInt(this.capitalization, n, 31), 31, this.autoCorrect);
        n = HashMath.hashInt(this.keyboardType, n, 31);
        // a present platformImeOptions contributes a fixed value
        n = (HashMath.hashInt(this.imeAction, n, 31) + (this.platformImeOptions != null ? -4552453 : 0)) * 31;
        // Reads hintLocales.list directly, so hintLocales must not be null when hashCode runs.
        return this.hintLocales.list.hashCode() + n;
    }

    @Override
    public final String toString() {
        String string = KeyboardCapitalization.asString(this.capitalization);
        String string2 = KeyboardType.asString(this.keyboardType);
        String string3 = ImeAction.asString(this.imeAction);
        PlatformImeOptions platformImeOptions = this.platformImeOptions;
        HintLocaleList hintLocaleList = this.hintLocales;
        StringBuilder stringBuilder = new StringBuilder("ImeOptions(singleLine=");
        stringBuilder.append(this.singleLine);
        stringBuilder.append(", capitalization=");
        stringBuilder.append(string);
        stringBuilder.append(", autoCorrect=");
        // appendFields gets autoCorrect, the keyboardType label and name, and the imeAction label,
        // so the IME action name is appended straight after it.
        StringBuilders.appendFields(", keyboardType=", string2, ", imeAction=", stringBuilder, this.autoCorrect);
        stringBuilder.append(string3);
        stringBuilder.append(", platformImeOptions=");
        stringBuilder.append(platformImeOptions);
        stringBuilder.append(", hintLocales=");
        stringBuilder.append(hintLocaleList);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}

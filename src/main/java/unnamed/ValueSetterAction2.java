/*
 * Runs a stored action on a MutableState when produced, with the kind byte choosing the action.
 * Most kinds simply store the string. Kinds 2 and 3 rewrite the current string with
 * filterSshConfigLines, and kind 7 switches a StringValue only under an editability rule. Kind 8
 * stores a new LOCAL PortForwardRule, and kind 10 applies the string as app locales before setting
 * the state to false. Every branch returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.os.Build;
import android.os.LocaleList;

public final class ValueSetterAction2 implements ValueProducer {
    public final byte kind;
    public final MutableState state;
    public final String value;

    public ValueSetterAction2(String str, MutableState mutableState2, byte kind) {
        this.kind = kind;
        this.value = str;
        this.state = mutableState2;
    }

    @Override
    public final Object produce() {
        switch (this.kind) {
            case 0:
                this.state.setValue(this.value);
                return UnitHolder.INSTANCE;
            case 1:
                this.state.setValue(this.value);
                return UnitHolder.INSTANCE;
            case 2:
                // The state must currently hold a String. The filtered result replaces it, and
                // case 3 does exactly the same.
                this.state.setValue(ConnectionFormKt.filterSshConfigLines((String) this.state.getValue(), this.value));
                return UnitHolder.INSTANCE;
            case 3:
                this.state.setValue(ConnectionFormKt.filterSshConfigLines((String) this.state.getValue(), this.value));
                return UnitHolder.INSTANCE;
            case 4:
                this.state.setValue(this.value);
                return UnitHolder.INSTANCE;
            case 5:
                this.state.setValue(this.value);
                return UnitHolder.INSTANCE;
            case 6:
                this.state.setValue(this.value);
                return UnitHolder.INSTANCE;
            case 7:
                String current = ((StringValue) this.state.getValue()).value;
                String requested = this.value;
                // Either Primary value always replaces the state. SecondaryEditable replaces it
                // only when the current value is already SecondaryEditable, and any other
                // requested value leaves the state unchanged. For example, a current
                // PrimaryEditable with a requested SecondaryEditable stays PrimaryEditable.
                if (!requested.equals("PrimaryNotEditable") && !requested.equals("PrimaryEditable")
                        ? requested.equals("SecondaryEditable") ? current.equals("SecondaryEditable") : false : true) {
                    this.state.setValue(new StringValue(this.value));
                }
                return UnitHolder.INSTANCE;
            case 8:
                // Only the first argument comes from the stored string; the forward type is fixed
                // to LOCAL.
                this.state.setValue(new PortForwardRule(this.value, ForwardType.LOCAL, null, 0, null, 0, 169));
                return UnitHolder.INSTANCE;
            case 9:
                this.state.setValue(this.value);
                return UnitHolder.INSTANCE;
            case 10:
                // An empty string maps to LocaleTags.EMPTY instead of being parsed.
                LocaleTags locales = this.value.length() == 0 ? LocaleTags.EMPTY : LocaleTags.forTags(this.value);
                locales.getClass();
                DelegateSet delegates = AppLocales.activeDelegates;
                // From API 33 the tags go to the platform locale manager when one is returned.
                // Older versions record them and update the delegates under LOCK, but only when
                // they differ from the tags already requested.
                if (Build.VERSION.SDK_INT >= 33) {
                    Object localeManager = AppLocales.localeManager();
                    if (localeManager != null) {
                        LocaleManagerBridge.setLocales(localeManager, LocaleList.forLanguageTags(locales.toTags()));
                    }
                } else if (!locales.equals(AppLocales.requestedLocales)) {
                    synchronized (AppLocales.LOCK) {
                        AppLocales.requestedLocales = locales;
                        AppLocales.applyToDelegates();
                    }
                }
                // Runs whether or not the locales were actually applied.
                this.state.setValue(Boolean.FALSE);
                return UnitHolder.INSTANCE;
            case 11:
                this.state.setValue(this.value);
                return UnitHolder.INSTANCE;
            case 12:
                this.state.setValue(this.value);
                return UnitHolder.INSTANCE;
            default:
                this.state.setValue(this.value);
                return UnitHolder.INSTANCE;
        }
    }
}

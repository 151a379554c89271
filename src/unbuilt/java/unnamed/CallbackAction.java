package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;

/**
 * Runs one of two callback shapes chosen by kind and always returns the unit value. Kinds 0 and 1
 * read an SshKey and a String label; any other kind reads a String and a Boolean.
 */
public final class CallbackAction implements ValueProducer {
    public final byte kind;
    public final Function2 callback;
    public final MutableState sourceValue;
    public final MutableState labelSource;

    public CallbackAction(Function2 dth, MutableState s1, MutableState s2, byte kt) {
        this.kind = kt;
        this.callback = dth;
        this.sourceValue = s1;
        this.labelSource = s2;
    }

    /**
     * Same fields as the other constructor; only the argument order differs.
     */
    public CallbackAction(MutableState s1, Function2 dth, MutableState s2, byte kt) {
        this.kind = kt;
        this.sourceValue = s1;
        this.callback = dth;
        this.labelSource = s2;
    }

    @Override
    public final Object produce() {
        byte kt = this.kind;
        UnitHolder unit = UnitHolder.INSTANCE;
        ValueHolder5 labelSource = this.labelSource;
        ValueHolder5 sourceValue = this.sourceValue;
        Function2 callback = this.callback;

        switch (kt) {
            case 0: {
                SshKey sshKey = (SshKey) sourceValue.getValue();
                // A null key skips the callback, but unit is still returned.
                if (sshKey != null) {
                    String label = (String) labelSource.getValue();
                    callback.invoke(sshKey.id, label);
                }
                return unit;
            }
            case 1: {
                SshKey sshKey = (SshKey) sourceValue.getValue();
                if (sshKey != null) {
                    String label = (String) labelSource.getValue();
                    callback.invoke(sshKey.id, label);
                }
                return unit;
            }
            // Values are passed through even when null; the casts throw ClassCastException if the
            // state holds another type.
            case 2: {
                String value = (String) sourceValue.getValue();
                Boolean boolVal = (Boolean) labelSource.getValue();
                callback.invoke(value, boolVal);
                return unit;
            }
            default: {
                String value = (String) sourceValue.getValue();
                Boolean boolVal = (Boolean) labelSource.getValue();
                callback.invoke(value, boolVal);
                return unit;
            }
        }
    }
}

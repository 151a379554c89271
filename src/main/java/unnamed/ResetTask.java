package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Partial of the waiting ResetTask: the kinds the floating controls panel (CredentialSettingsScreen)
 * builds, 23 to 25, each clearing the flag (the panel's visibility) before calling next. The other
 * kinds wait with the waiting copy.
 */
public final class ResetTask implements ValueProducer {
    public final byte kind;
    public final ValueProducer next;
    public final MutableState flag;

    public ResetTask(ValueProducer next, MutableState flag, byte kind) {
        this.kind = kind;
        this.next = next;
        this.flag = flag;
    }

    @Override
    public Object produce() {
        byte kindValue = this.kind;
        Object result = UnitHolder.INSTANCE;
        MutableState flag = this.flag;
        ValueProducer next = this.next;
        switch (kindValue) {
            case 23:
                flag.setValue(Boolean.FALSE);
                next.produce();
                return result;
            case 24:
                flag.setValue(Boolean.FALSE);
                next.produce();
                return result;
            case 25:
                flag.setValue(Boolean.FALSE);
                next.produce();
                return result;
            default:
                throw new IllegalStateException("ResetTask kind " + kindValue + " is not in the build");
        }
    }
}

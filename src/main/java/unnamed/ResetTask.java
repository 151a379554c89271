/*
 * Each built kind sets the Compose flag state to false and then runs next, returning
 * UnitHolder.INSTANCE; the kind only picks which case does it. Kinds 13 to 15 clear the flag
 * through DeviceSettingsScreens.setBooleanState instead of setting Boolean.FALSE on the state.
 * Kinds 17 and 18 throw IllegalStateException without touching the flag or calling next. Because
 * kind is a signed byte, kinds -128 to -1 and 29 to 127 take the default case, which acts like the
 * numbered ones.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Runs a reset for one of many kinds, then passes control on to next. Almost every kind clears the
 * flag to false before calling next. Kind 17 calls next first. Kind 18 calls next only when
 * nothing is open. Any kind above 28 takes the default path.
 *
 * Main's partial of the waiting file: every kind but 17 and 18, which wait there.
 */
public final class ResetTask implements ValueProducer {
    /**
     * Fixed at construction; it only selects the case in produce.
     */
    public final byte kind;
    /**
     * Runs after the flag is cleared, so it already sees false. Its result is discarded.
     */
    public final ValueProducer next;
    /**
     * Written to false by every kind except 17 and 18, which never write it.
     */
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
            case 0:
                // The flag is cleared before next runs, so if next throws, the flag has still been
                // reset.
                flag.setValue(Boolean.FALSE);
                next.produce();
                return result;
            case 1:
                flag.setValue(Boolean.FALSE);
                next.produce();
                return result;
            case 2:
                flag.setValue(Boolean.FALSE);
                next.produce();
                return result;
            case 3:
                flag.setValue(Boolean.FALSE);
                next.produce();
                return result;
            case 4:
                flag.setValue(Boolean.FALSE);
                next.produce();
                return result;
            case 5:
                flag.setValue(Boolean.FALSE);
                next.produce();
                return result;
            case 6:
                flag.setValue(Boolean.FALSE);
                next.produce();
                return result;
            case 7:
                flag.setValue(Boolean.FALSE);
                next.produce();
                return result;
            case 8:
                flag.setValue(Boolean.FALSE);
                next.produce();
                return result;
            case 9:
                flag.setValue(Boolean.FALSE);
                next.produce();
                return result;
            case 10:
                flag.setValue(Boolean.FALSE);
                next.produce();
                return result;
            case 11:
                flag.setValue(Boolean.FALSE);
                next.produce();
                return result;
            case 12:
                flag.setValue(Boolean.FALSE);
                next.produce();
                return result;
            case 13:
                // Kinds 13 to 15 go through the helper instead of setValue, and each still calls
                // next afterwards.
                DeviceSettingsScreens.setBooleanState(flag, false);
                next.produce();
                return result;
            case 14:
                DeviceSettingsScreens.setBooleanState(flag, false);
                next.produce();
                return result;
            case 15:
                DeviceSettingsScreens.setBooleanState(flag, false);
                next.produce();
                return result;
            case 16:
                flag.setValue(Boolean.FALSE);
                next.produce();
                return result;
            case 17:
            case 18:
                // Kinds 17 (the panel mode set back to view) and 18 (an open panel closed) wait in src/unbuilt on
                // PanelMode and PanelContent, defined nowhere; no file builds either kind.
                throw new IllegalStateException("ResetTask kind " + kindValue + " is not in the build");
            case 19:
                flag.setValue(Boolean.FALSE);
                next.produce();
                return result;
            case 20:
                flag.setValue(Boolean.FALSE);
                next.produce();
                return result;
            case 21:
                flag.setValue(Boolean.FALSE);
                next.produce();
                return result;
            case 22:
                flag.setValue(Boolean.FALSE);
                next.produce();
                return result;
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
            case 26:
                flag.setValue(Boolean.FALSE);
                next.produce();
                return result;
            case 27:
                flag.setValue(Boolean.FALSE);
                next.produce();
                return result;
            case 28:
                flag.setValue(Boolean.FALSE);
                next.produce();
                return result;
            // Reached by every byte value not listed, negative ones included.
            default:
                flag.setValue(Boolean.FALSE);
                next.produce();
                return result;
        }
    }
}

/*
 * Handles the two panel kinds. Kind 17 runs next and then sets the panel mode in the state to
 * VIEW. Kind 18 closes an open panel by setting the state to null, and runs next only when no
 * panel was open.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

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
            case 17:
                // next runs before the mode is reset, so it still sees the old mode.
                next.produce();
                flag.setValue(PanelMode.VIEW);
                return result;
            case 18:
                // Close an open panel first; only when none is open is the action passed on
                PanelContent panelState = (PanelContent) flag.getValue();
                if (panelState != null) {
                    // Closing does not call next; a later call, finding no panel open, passes the
                    // action on.
                    flag.setValue(null);
                } else {
                    next.produce();
                }
                return result;
        }
    }
}

package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * A callback over one remembered state; kind chooses what it sets. 10 and 11 clear a dialog's subject (the
 * terminal screen's connection parameters, the tab being renamed); 12-14 and 16 mark a gesture begun, 17
 * ended; 15 leaves the state: a flag (the terminal screen's fullscreen) goes false, anything else (the key
 * row's open actions menu) null; 18 opens the source chooser; 19, 20 and 23 flip their flag (the notes panel,
 * the key bar dismissed, the proxy route menu's expanded flag, which its dismiss closes); 2-4 pick the mail rules screen's tab 0-2. The selection kinds 26-27 wait (README term paragraph).
 */
public final class StateAction implements ValueProducer {
    public final MutableState state;
    public final byte kind;

    public StateAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object produce() {
        switch (this.kind) {
            case 2:
            case 3:
            case 4:
                this.state.setValue(Integer.valueOf(this.kind - 2));
                return UnitHolder.INSTANCE;
            case 10:
            case 11:
                this.state.setValue(null);
                return UnitHolder.INSTANCE;
            case 12:
            case 13:
            case 14:
            case 16:
            case 18:
                this.state.setValue(Boolean.TRUE);
                return UnitHolder.INSTANCE;
            case 15:
                this.state.setValue(this.state.getValue() instanceof Boolean ? Boolean.FALSE : null);
                return UnitHolder.INSTANCE;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return UnitHolder.INSTANCE;
            case 19:
            case 20:
            case 23:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return UnitHolder.INSTANCE;
            default:
                throw new IllegalStateException("StateAction kind " + this.kind + " is not in the build");
        }
    }
}

/*
 * No-argument action that changes one MutableState according to its variant byte and returns Unit.
 * Most variants write a fixed Boolean. Some flip the current Boolean, some clear the state or
 * store Unit, and two call undo or redo on an EditorView held in the state. Each instance only
 * ever performs the one action picked at construction, so callers choose behaviour by choosing the
 * variant.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction5 implements Function0, ValueProducer {
    public final byte variant;
    public final MutableState state;

    public ToggleAction5(MutableState state, byte b) {
        this.variant = b;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        // The cases fall into groups. Fixed false: 0, 2, 5, 13, 15, 16, 17, 20 and 27. Fixed true:
        // 1, 4, 14, 18, 19 and default. Null: 3 and 28. Undo: 6. Redo: 7. Flip: 8, 9, 10 and 12.
        // Unit: 11.
        switch (this.variant) {
            case 0:
                state.setValue(Boolean.FALSE);
                break;
            case 1:
                state.setValue(Boolean.TRUE);
                break;
            case 2:
                state.setValue(Boolean.FALSE);
                break;
            case 3:
                state.setValue(null);
                break;
            case 4:
                state.setValue(Boolean.TRUE);
                break;
            case 5:
                state.setValue(Boolean.FALSE);
                break;
            case 6:
                // Here the state holds an EditorView rather than a Boolean; while it is still
                // null, nothing happens.
                EditorView editorView = (EditorView) state.getValue();
                if (editorView != null) {
                    editorView.undo();
                    break;
                }
                break;
            case 7:
                EditorView editorView2 = (EditorView) state.getValue();
                if (editorView2 != null) {
                    editorView2.redo();
                    break;
                }
                break;
            case 8:
                // Flips the stored Boolean. The state must already hold a non-null Boolean, or the
                // cast and unboxing throw.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            case 9:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            case 10:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            case 11:
                // Stores Unit rather than a Boolean, so a state used with this variant holds Unit
                // values.
                state.setValue(unit);
                break;
            case 12:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            case 13:
                state.setValue(Boolean.FALSE);
                break;
            case 14:
                state.setValue(Boolean.TRUE);
                break;
            case 15:
                state.setValue(Boolean.FALSE);
                break;
            case 16:
                state.setValue(Boolean.FALSE);
                break;
            case 17:
                state.setValue(Boolean.FALSE);
                break;
            case 18:
                state.setValue(Boolean.TRUE);
                break;
            case 19:
                state.setValue(Boolean.TRUE);
                break;
            case 20:
                state.setValue(Boolean.FALSE);
                break;
            case 21:
                // Variants 21 to 26 go through ButtonJobStateCalls.setBoolean instead of setValue, alternating true and
                // false.
                ButtonJobStateCalls.setBoolean(state, true);
                break;
            case 22:
                ButtonJobStateCalls.setBoolean(state, false);
                break;
            case 23:
                ButtonJobStateCalls.setBoolean(state, true);
                break;
            case 24:
                ButtonJobStateCalls.setBoolean(state, false);
                break;
            case 25:
                ButtonJobStateCalls.setBoolean(state, true);
                break;
            case 26:
                ButtonJobStateCalls.setBoolean(state, false);
                break;
            case 27:
                state.setValue(Boolean.FALSE);
                break;
            case 28:
                state.setValue(null);
                break;
            // Covers variant 29 and any other value not listed, including negative bytes; all of
            // them write true.
            default:
                state.setValue(Boolean.TRUE);
                break;
        }
        return unit;
    }
}

package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Kind 4: the desktop screen's release of the latched toolbar modifiers, run after a typed key: each
 * latched one (Control, Alt, Shift, Super) is released on the remote side and unlatched.
 */
public final class ModifierKeyLambda implements ValueProducer {
    public final ResultCallback3 onKeyUp;
    public final MutableState ctrl;
    public final MutableState alt;
    public final MutableState shift;
    public final MutableState meta;
    public final byte kind;

    public ModifierKeyLambda(ResultCallback3 onKeyUp, MutableState ctrl, MutableState alt, MutableState shift,
            MutableState meta, byte kind) {
        this.onKeyUp = onKeyUp;
        this.ctrl = ctrl;
        this.alt = alt;
        this.shift = shift;
        this.meta = meta;
        this.kind = kind;
    }

    private void release(MutableState state, byte modifier) {
        if ((Boolean) state.getValue()) {
            onKeyUp.invoke(ModifierToggleLambda.keysym(modifier));
            state.setValue(Boolean.FALSE);
        }
    }

    @Override
    public final Object produce() {
        release(ctrl, (byte) 2);
        release(alt, (byte) 3);
        release(shift, (byte) 0);
        release(meta, (byte) 1);
        return UnitHolder.INSTANCE;
    }
}

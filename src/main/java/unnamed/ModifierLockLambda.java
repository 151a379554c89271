package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Kind 19: the key bar's second Shift action on the desktop screen: a latched Shift is released on
 * the remote side and unlatched; an unlatched one stays as it is.
 */
public final class ModifierLockLambda implements ValueProducer {
    public final ResultCallback3 onKeyUp;
    public final MutableState latched;
    public final byte kind;

    public ModifierLockLambda(ResultCallback3 onKeyUp, MutableState latched, byte kind) {
        this.onKeyUp = onKeyUp;
        this.latched = latched;
        this.kind = kind;
    }

    @Override
    public final Object produce() {
        if ((Boolean) latched.getValue()) {
            onKeyUp.invoke(ModifierToggleLambda.keysym((byte) 0));
            latched.setValue(Boolean.FALSE);
        }
        return UnitHolder.INSTANCE;
    }
}

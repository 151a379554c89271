package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * The desktop toolbar's modifier keys (DrawRemoteBitmap hands them to the key bar): a tap latches
 * the modifier, pressing its keysym on the remote side, and a second tap releases it. The kind
 * picks the modifier: 0 Shift, 1 Super (the bar's Win key), 2 Control, 3 Alt.
 */
public final class ModifierToggleLambda implements ValueProducer {
    public final ResultCallback3 onKeyUp;
    public final ResultCallback3 onKeyDown;
    public final MutableState latched;
    public final byte kind;

    public ModifierToggleLambda(ResultCallback3 onKeyUp, ResultCallback3 onKeyDown, MutableState latched, byte kind) {
        this.onKeyUp = onKeyUp;
        this.onKeyDown = onKeyDown;
        this.latched = latched;
        this.kind = kind;
    }

    /** The X11 keysym of the kind's modifier. */
    public static int keysym(byte kind) {
        switch (kind) {
            case 0:
                return 0xffe1; // Shift_L
            case 1:
                return 0xffeb; // Super_L
            case 2:
                return 0xffe3; // Control_L
            default:
                return 0xffe9; // Alt_L
        }
    }

    @Override
    public final Object produce() {
        int keysym = keysym(kind);
        if ((Boolean) latched.getValue()) {
            onKeyUp.invoke(keysym);
            latched.setValue(Boolean.FALSE);
        } else {
            onKeyDown.invoke(keysym);
            latched.setValue(Boolean.TRUE);
        }
        return UnitHolder.INSTANCE;
    }
}

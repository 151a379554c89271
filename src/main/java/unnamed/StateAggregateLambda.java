package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Kind 1: DrawRemoteBitmap's question to the canvas whether the keyboard is in use, read from the
 * latest values (rememberUpdated holders): the soft keyboard shows, the key input has the focus,
 * or the keyboard flag is on without a hardware keyboard. Returns a Boolean.
 */
public final class StateAggregateLambda implements ValueProducer {
    public final MutableState imeVisible;
    public final MutableState inputFocused;
    public final MutableState keyboardFlag;
    public final MutableState hardwareKeyboard;
    public final byte kind;

    public StateAggregateLambda(MutableState imeVisible, MutableState inputFocused, MutableState keyboardFlag,
            MutableState hardwareKeyboard, byte kind) {
        this.imeVisible = imeVisible;
        this.inputFocused = inputFocused;
        this.keyboardFlag = keyboardFlag;
        this.hardwareKeyboard = hardwareKeyboard;
        this.kind = kind;
    }

    @Override
    public final Object produce() {
        return (Boolean) imeVisible.getValue() || (Boolean) inputFocused.getValue()
                || (Boolean) keyboardFlag.getValue() && !(Boolean) hardwareKeyboard.getValue();
    }
}

package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0: DrawRemoteBitmap's effect keyed on the screen's keyboard option and on a hardware keyboard
 * being attached. An attached keyboard types into the session: the keyboard flag goes on and the
 * canvas's key input takes the focus, so its keys reach the remote side.
 */
public final class HardKeyboardEffect implements Function2 {
    public final boolean keyboardOption;
    public final boolean hardwareKeyboard;
    public final FocusRequester keyInput;
    public final MutableState keyboardFlag;
    public final byte kind;

    public HardKeyboardEffect(boolean keyboardOption, boolean hardwareKeyboard, FocusRequester keyInput, MutableState keyboardFlag,
            Continuation completion, byte kind) {
        this.keyboardOption = keyboardOption;
        this.hardwareKeyboard = hardwareKeyboard;
        this.keyInput = keyInput;
        this.keyboardFlag = keyboardFlag;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        if (hardwareKeyboard) {
            keyboardFlag.setValue(Boolean.TRUE);
            DialogViewModel.request(keyInput);
        }
        return Unit.INSTANCE;
    }
}

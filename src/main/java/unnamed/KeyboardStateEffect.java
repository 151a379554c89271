package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.coroutines.Continuation;

/**
 * Kind 0: DrawRemoteBitmap's effect keyed on the soft keyboard's visibility, the keyboard flag, the
 * two focus flags, the keyboard option and the toolbar's dialog flag. With the flag off the soft
 * keyboard is put away, and with the screen's keyboard option the canvas's key input takes the
 * focus when neither it nor the text field holds it, so hardware keys keep reaching the session.
 * While a toolbar dialog is open nothing changes.
 */
public final class KeyboardStateEffect implements Function2 {
    public final boolean keyboardOption;
    public final boolean imeVisible;
    public final SoftwareKeyboardController keyboard;
    public final FocusRequester keyInput;
    public final MutableState keyboardFlag;
    public final MutableState dialogOpen;
    public final MutableState keyInputFocused;
    public final MutableState textFieldFocused;
    public final byte kind;

    public KeyboardStateEffect(boolean keyboardOption, boolean imeVisible, SoftwareKeyboardController keyboard,
            FocusRequester keyInput, MutableState keyboardFlag, MutableState dialogOpen, MutableState keyInputFocused,
            MutableState textFieldFocused, Continuation completion, byte kind) {
        this.keyboardOption = keyboardOption;
        this.imeVisible = imeVisible;
        this.keyboard = keyboard;
        this.keyInput = keyInput;
        this.keyboardFlag = keyboardFlag;
        this.dialogOpen = dialogOpen;
        this.keyInputFocused = keyInputFocused;
        this.textFieldFocused = textFieldFocused;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        if ((Boolean) dialogOpen.getValue() || ConnectionStatusKt.isPending(keyboardFlag)) {
            return UnitHolder.INSTANCE;
        }
        if (imeVisible && keyboard != null) {
            keyboard.hide();
        }
        if (keyboardOption && !(Boolean) keyInputFocused.getValue() && !(Boolean) textFieldFocused.getValue()) {
            DialogViewModel.request(keyInput);
        }
        return UnitHolder.INSTANCE;
    }
}

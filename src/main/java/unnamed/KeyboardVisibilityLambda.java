package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;

/**
 * Kind 0: DrawRemoteBitmap's keyboard button (its controls and toolbar). With the keyboard flag on
 * it goes off: the soft keyboard hides, the text field lets the focus go and the canvas's key input
 * takes it back. With the flag off it goes on: with a hardware keyboard the canvas's key input takes
 * the focus; without one the text field takes it and the soft keyboard shows.
 */
public final class KeyboardVisibilityLambda implements ValueProducer {
    public final boolean hardwareKeyboard;
    public final FocusRequester keyInput;
    public final FocusManager focusManager;
    public final FocusRequester textField;
    public final SoftwareKeyboardController keyboard;
    public final MutableState keyboardFlag;
    public final byte kind;

    public KeyboardVisibilityLambda(boolean hardwareKeyboard, FocusRequester keyInput, FocusManager focusManager,
            FocusRequester textField, SoftwareKeyboardController keyboard, MutableState keyboardFlag, byte kind) {
        this.hardwareKeyboard = hardwareKeyboard;
        this.keyInput = keyInput;
        this.focusManager = focusManager;
        this.textField = textField;
        this.keyboard = keyboard;
        this.keyboardFlag = keyboardFlag;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (ConnectionStatusKt.isPending(keyboardFlag)) {
            keyboardFlag.setValue(Boolean.FALSE);
            if (keyboard != null) {
                keyboard.hide();
            }
            focusManager.clearFocus(false);
            DialogViewModel.request(keyInput);
        } else {
            keyboardFlag.setValue(Boolean.TRUE);
            if (hardwareKeyboard) {
                DialogViewModel.request(keyInput);
            } else {
                DialogViewModel.request(textField);
                if (keyboard != null) {
                    keyboard.show();
                }
            }
        }
        return Unit.INSTANCE;
    }
}

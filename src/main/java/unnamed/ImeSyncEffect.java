package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.coroutines.Continuation;

/**
 * Kind 0: DrawRemoteBitmap's effect keyed on the soft keyboard's visibility and on the toolbar's
 * dialog flag; it keeps the keyboard flag in line with the soft keyboard the user opens or closes.
 * While a toolbar dialog is open its own fields own the keyboard and nothing changes. A keyboard
 * that comes up turns the flag on (without a hardware keyboard) and, with the screen's keyboard
 * option, moves the focus from the canvas to the text field; one that goes away (closed with Back)
 * turns the flag off, and with the option the focus goes back to the canvas's key input. When a
 * dialog closes with the flag still on and no keyboard up, the keyboard is shown again.
 */
public final class ImeSyncEffect implements Function2 {
    public final boolean imeVisible;
    public final boolean hardwareKeyboard;
    public final boolean keyboardOption;
    public final FocusRequester keyInput;
    public final FocusRequester textField;
    public final SoftwareKeyboardController keyboard;
    public final MutableState keyboardFlag;
    public final MutableState lastImeVisible;
    public final MutableState dialogOpen;
    public final MutableState imeSeen;
    public final MutableState textFieldFocused;
    public final MutableState keyInputFocused;
    public final byte kind;

    public ImeSyncEffect(boolean imeVisible, boolean hardwareKeyboard, boolean keyboardOption, FocusRequester keyInput,
            FocusRequester textField, SoftwareKeyboardController keyboard, MutableState keyboardFlag,
            MutableState lastImeVisible, MutableState dialogOpen, MutableState imeSeen, MutableState textFieldFocused,
            MutableState keyInputFocused, Continuation completion, byte kind) {
        this.imeVisible = imeVisible;
        this.hardwareKeyboard = hardwareKeyboard;
        this.keyboardOption = keyboardOption;
        this.keyInput = keyInput;
        this.textField = textField;
        this.keyboard = keyboard;
        this.keyboardFlag = keyboardFlag;
        this.lastImeVisible = lastImeVisible;
        this.dialogOpen = dialogOpen;
        this.imeSeen = imeSeen;
        this.textFieldFocused = textFieldFocused;
        this.keyInputFocused = keyInputFocused;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        if ((Boolean) dialogOpen.getValue()) {
            return UnitHolder.INSTANCE;
        }
        boolean wasVisible = (Boolean) lastImeVisible.getValue();
        lastImeVisible.setValue(imeVisible);
        if (imeVisible) {
            imeSeen.setValue(Boolean.TRUE);
            if (!hardwareKeyboard && !ConnectionStatusKt.isPending(keyboardFlag)) {
                keyboardFlag.setValue(Boolean.TRUE);
            }
            if (keyboardOption && (Boolean) keyInputFocused.getValue() && !(Boolean) textFieldFocused.getValue()) {
                DialogViewModel.request(textField);
            }
        } else if (wasVisible || (Boolean) imeSeen.getValue()) {
            imeSeen.setValue(Boolean.FALSE);
            if (!hardwareKeyboard) {
                keyboardFlag.setValue(Boolean.FALSE);
                if (keyboardOption && (Boolean) textFieldFocused.getValue()) {
                    DialogViewModel.request(keyInput);
                }
            }
        } else if (!hardwareKeyboard && ConnectionStatusKt.isPending(keyboardFlag) && keyboard != null) {
            DialogViewModel.request(textField);
            keyboard.show();
        }
        return UnitHolder.INSTANCE;
    }
}

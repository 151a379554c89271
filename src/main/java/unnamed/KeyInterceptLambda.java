package unnamed;

import android.view.KeyEvent;
import androidx.compose.runtime.MutableState;

/**
 * Kind 2: the desktop screen's hardware-key handler on its outer box, for keys that reach it while
 * the key input field is not focused (the field has its own handler): a key down sends its keysym
 * pressed, a key up released (ActionRunner2.resolveKeysym: named keys by code, characters by code
 * point, looked up without Ctrl). Keys with no keysym, and every key while the field is focused,
 * are left to the system.
 */
public final class KeyInterceptLambda implements ResultCallback3 {
    public final ResultCallback3 onKeyDown;
    public final ResultCallback3 onKeyUp;
    public final MutableState inputFocused;
    public final byte kind;

    public KeyInterceptLambda(ResultCallback3 onKeyDown, ResultCallback3 onKeyUp, MutableState inputFocused, byte kind) {
        this.onKeyDown = onKeyDown;
        this.onKeyUp = onKeyUp;
        this.inputFocused = inputFocused;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object event) {
        if ((Boolean) inputFocused.getValue()) {
            return Boolean.FALSE;
        }
        KeyEvent nativeEvent = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
        int action = nativeEvent.getAction();
        if (action != KeyEvent.ACTION_DOWN && action != KeyEvent.ACTION_UP) {
            return Boolean.FALSE;
        }
        int unicodeChar = nativeEvent.getUnicodeChar(nativeEvent.getMetaState() & ~KeyEvent.META_CTRL_MASK);
        Integer keysym = ActionRunner2.resolveKeysym(unicodeChar, KeyCodes.fromNativeKeyCode(nativeEvent.getKeyCode()),
                nativeEvent.isCtrlPressed());
        if (keysym == null) {
            return Boolean.FALSE;
        }
        (action == KeyEvent.ACTION_DOWN ? onKeyDown : onKeyUp).invoke(keysym);
        return Boolean.TRUE;
    }
}

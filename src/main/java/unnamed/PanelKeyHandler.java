package unnamed;

import android.view.KeyEvent;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * The desktop screen's hardware keys (MaterialUiKt.AnimatedPanelContent's onKeyEvent): a key down
 * sends its keysym pressed and records it in the keymap, the key up releases what was recorded;
 * releasing a key other than a lock or modifier ends the latched modifiers. A key with no keysym
 * (Back, volume) is left to the system. The IME action and the field's text are the key input
 * field's (KeyInputField); the screen's key-event callback is not needed here.
 */
public final class PanelKeyHandler implements Function1 {
    private final ReusableState keymap;
    private final MutableState modifiersLatched;
    private final MutableState onKeyDown;
    private final MutableState onKeyUp;
    private final MutableState releaseModifiers;

    public PanelKeyHandler(ReusableState keymap, MutableState modifiersLatched, MutableState onAction, MutableState onKeyDown,
            MutableState onKeyUp, MutableState releaseModifiers, MutableState onKey, MutableState textState) {
        this.keymap = keymap;
        this.modifiersLatched = modifiersLatched;
        this.onKeyDown = onKeyDown;
        this.onKeyUp = onKeyUp;
        this.releaseModifiers = releaseModifiers;
    }

    @Override
    public Object invoke(Object event) {
        KeyEvent key = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
        Integer code = key.getKeyCode();
        if (key.getAction() == KeyEvent.ACTION_DOWN) {
            Integer keysym = DesktopKeysyms.resolve(key);
            if (keysym == null) {
                return false;
            }
            keymap.entries.put(code, keysym);
            ((Function1) onKeyDown.getValue()).invoke(keysym);
            return true;
        }
        if (key.getAction() == KeyEvent.ACTION_UP) {
            Integer keysym = (Integer) keymap.entries.remove(code);
            if (keysym == null) {
                keysym = DesktopKeysyms.resolve(key);
            }
            if (keysym == null) {
                return false;
            }
            ((Function1) onKeyUp.getValue()).invoke(keysym);
            if (!DesktopKeysyms.isModifier(keysym) && (Boolean) modifiersLatched.getValue()) {
                ((ValueProducer) releaseModifiers.getValue()).produce();
            }
            return true;
        }
        return false;
    }
}

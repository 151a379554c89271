/*
 * Key-event callback for a text field that returns whether it consumed the event. A key action of
 * type 1 on a confirm or Enter key runs dismissAction. For the field named "PrimaryEditable", only
 * a confirm key does that, and it consumes the event. While enabled, that field also consumes
 * Delete, Backspace and Tab.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.view.KeyEvent;
import kotlin.jvm.functions.Function1;

public final class EditableKeyHandler implements Function1 {
    public final String fieldName;

    public final MultiAction dismissAction;

    public final boolean enabled;

    public final MutableState consumedState;

    public EditableKeyHandler(String fieldName, MultiAction dismissAction, boolean enabled, MutableState consumedState) {
        this.fieldName = fieldName;
        this.dismissAction = dismissAction;
        this.enabled = enabled;
        this.consumedState = consumedState;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
        int keyActionType = ColorFactory.keyActionType(event);
        String str = this.fieldName;
        if (keyActionType == 1 && (CoroutineLauncher.isConfirmKey(event) || KeyCodes.matches(Broadcast.mapKeyCode(event.getKeyCode()), KeyCodes.ENTER))) {
            // Other fields run the dismiss action but fall through, so the event still reports
            // false.
            if (!str.equals("PrimaryEditable")) {
                this.dismissAction.produce();
            } else if (CoroutineLauncher.isConfirmKey(event)) {
                this.dismissAction.produce();
                // This path returns true without writing consumedState.
                return Boolean.TRUE;
            }
        }
        // PrimaryEditable's Enter without a confirm key also arrives here. It is consumed only if
        // it matches one of these three keys, which Enter does not.
        if (str.equals("PrimaryEditable") && this.enabled && (KeyCodes.matches(Broadcast.mapKeyCode(event.getKeyCode()), KeyCodes.DELETE) || KeyCodes.matches(Broadcast.mapKeyCode(event.getKeyCode()), KeyCodes.BACKSPACE) || KeyCodes.matches(Broadcast.mapKeyCode(event.getKeyCode()), KeyCodes.TAB))) {
            Boolean valueOf = Boolean.TRUE;
            this.consumedState.setValue(valueOf);
            return valueOf;
        }
        // Every path that does not consume the event records false, which clears any earlier true.
        Boolean valueOf2 = Boolean.FALSE;
        this.consumedState.setValue(valueOf2);
        return valueOf2;
    }
}

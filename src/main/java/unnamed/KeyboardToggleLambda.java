package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The toolbar's keyboard toggle button, one content lambda for the three key layouts (kind 2 the key
 * row strip ExtraKeys.KeyRowStrip, 3 the split panel, 4 the key grid): the keyboard icon as a toggle
 * key, lit while the keyboard is toggled on; a tap runs the toggle callback.
 */
public final class KeyboardToggleLambda implements Function2 {
    private final boolean keyboardToggled;
    private final ValueProducer onToggleKeyboard;
    private final byte kind;

    public KeyboardToggleLambda(boolean keyboardToggled, ValueProducer onToggleKeyboard, byte kind) {
        this.keyboardToggled = keyboardToggled;
        this.onToggleKeyboard = onToggleKeyboard;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        if (comp.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            ExtraKeys.ToggleIconKeyButton(ExtraKeysIcons.INSTANCE.placeholder("Keyboard"), "Keyboard", keyboardToggled,
                    onToggleKeyboard, comp, 0);
        } else {
            comp.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

/**
 * The settings screen's gesture pickers' entry label (kinds 18, 19 and 20: the long-press, two- and
 * three-finger tap pickers, the same label each), a composable taking the ClickAction, the composer
 * and change flags and giving the action's text.
 */
public final class GestureActionLabel implements Function3 {
    public final byte kind;

    public GestureActionLabel(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, Object composer, Object changed) {
        int label;
        switch ((ClickAction) value) {
            case RIGHT_CLICK:
                label = R.string.gesture_action_right_click;
                break;
            case MIDDLE_CLICK:
                label = R.string.gesture_action_middle_click;
                break;
            default:
                label = R.string.gesture_action_none;
                break;
        }
        return NetworkUtils.getStringResource((Composer) composer, label);
    }
}

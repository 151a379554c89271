package unnamed;

import android.view.MotionEvent;
import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A toolbar key's touch handler (ExtraKeys.KeyButton, through KeyEventElement): a touch down marks
 * the key pressed (KeyButton's press effect then starts repeating a repeatable key); lifting the
 * finger sends the key once unless it was already repeating, and ends the press; a cancelled touch
 * only ends it.
 * Kind 27 (ExtraKeysBar's save action; the add-key dialog's confirm calls it with the new key):
 * hands onCustomKeysSave the saved custom keys with the new key at the end; a key already saved is
 * not saved twice.
 */
public final class TripleArgLambda implements Function1 {
    public final ValueProducer onClick;
    public final MutableState pressed;
    public final MutableState repeating;
    public final Function1 onCustomKeysSave;
    public final ConfigHolder2 layout;
    public final List customKeys;
    public final byte kind;

    public TripleArgLambda(ValueProducer onClick, MutableState pressed, MutableState repeating) {
        this.onClick = onClick;
        this.pressed = pressed;
        this.repeating = repeating;
        this.onCustomKeysSave = null;
        this.layout = null;
        this.customKeys = null;
        this.kind = 0;
    }

    public TripleArgLambda(Function1 onCustomKeysSave, ConfigHolder2 layout, List customKeys, byte kind) {
        this.onClick = null;
        this.pressed = null;
        this.repeating = null;
        this.onCustomKeysSave = onCustomKeysSave;
        this.layout = layout;
        this.customKeys = customKeys;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object eventArg) {
        if (kind == 27) {
            if (!customKeys.contains(eventArg)) {
                ArrayList saved = new ArrayList<>(customKeys);
                saved.add(eventArg);
                onCustomKeysSave.invoke(saved);
            }
            return Unit.INSTANCE;
        }
        MotionEvent event = (MotionEvent) eventArg;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                repeating.setValue(Boolean.FALSE);
                pressed.setValue(Boolean.TRUE);
                return Boolean.TRUE;
            case MotionEvent.ACTION_UP:
                if (!(Boolean) repeating.getValue()) {
                    onClick.invoke();
                }
                pressed.setValue(Boolean.FALSE);
                repeating.setValue(Boolean.FALSE);
                return Boolean.TRUE;
            case MotionEvent.ACTION_CANCEL:
                pressed.setValue(Boolean.FALSE);
                repeating.setValue(Boolean.FALSE);
                return Boolean.TRUE;
            default:
                return Boolean.TRUE;
        }
    }
}

package unnamed;

import android.view.MotionEvent;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * A toolbar key's touch handler (ExtraKeys.KeyButton, through KeyEventElement): a touch down marks
 * the key pressed (KeyButton's press effect then starts repeating a repeatable key); lifting the
 * finger sends the key once unless it was already repeating, and ends the press; a cancelled touch
 * only ends it.
 */
public final class TripleArgLambda implements Function1 {
    public final ValueProducer onClick;
    public final MutableState pressed;
    public final MutableState repeating;

    public TripleArgLambda(ValueProducer onClick, MutableState pressed, MutableState repeating) {
        this.onClick = onClick;
        this.pressed = pressed;
        this.repeating = repeating;
    }

    @Override
    public final Object invoke(Object eventArg) {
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

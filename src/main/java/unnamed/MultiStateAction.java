package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * The settings field surface's buttons (SettingsScreenContent2 kind 1), by kind; the first
 * commit's class is in no file, so each kind is read from the line that builds it. Kind 26 is the
 * reset button, shown while the three float states differ from 1, 0 and 0: it puts them back to
 * those values. Kind 25 captures the context and two states, and its icon shows the first state:
 * it flips that flag and toggles the soft keyboard over the view the second state holds (the
 * context's input method manager, as ActionRunner3 does for the desktop's view).
 */
public final class MultiStateAction implements ValueProducer {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public MultiStateAction(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object produce() {
        if (kind == 26) {
            ((MutableFloatState) first).setFloatValue(1.0F);
            ((MutableFloatState) second).setFloatValue(0.0F);
            ((MutableFloatState) third).setFloatValue(0.0F);
            return Unit.INSTANCE;
        }
        Context context = (Context) first;
        MutableState shown = (MutableState) second;
        MutableState view = (MutableState) third;
        shown.setValue(!Boolean.TRUE.equals(shown.getValue()));
        Object target = view.getValue();
        if (target instanceof View) {
            InputMethodManager input = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            ((View) target).requestFocus();
            input.toggleSoftInput(0, 0);
        }
        return Unit.INSTANCE;
    }
}

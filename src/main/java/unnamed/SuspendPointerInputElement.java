package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * ui's pointer-input element (Modifier.pointerInput(vararg keys, handler)) under the constructor form
 * the session canvas builds: key1 and key2 are left out by the default mask, the handler restarts
 * when one of keys changes.
 */
public final class SuspendPointerInputElement implements Modifier {
    private final Modifier element;

    public SuspendPointerInputElement(Object key1, Object key2, Object[] keys, PointerInputEventHandler handler, int defaultMask) {
        Object[] all = keys;
        if ((defaultMask & 1) == 0 || (defaultMask & 2) == 0) {
            all = new Object[keys.length + 2];
            all[0] = key1;
            all[1] = key2;
            System.arraycopy(keys, 0, all, 2, keys.length);
        }
        this.element = SuspendingPointerInputFilterKt.pointerInput(Modifier.Companion, all, handler);
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return element.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return element.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return element.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return element.all(predicate);
    }
}

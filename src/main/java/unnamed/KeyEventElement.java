package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInteropFilter_androidKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Kind 3: ui's touch-event filter (Modifier.pointerInteropFilter) with a toolbar key's handler, which
 * gets each MotionEvent and tells whether it took it.
 */
public final class KeyEventElement implements Modifier {
    private final Modifier element;
    public final byte kind;

    public KeyEventElement(Function1 onTouchEvent, byte kind) {
        this.kind = kind;
        this.element = PointerInteropFilter_androidKt.pointerInteropFilter(Modifier.Companion, null, onTouchEvent);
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

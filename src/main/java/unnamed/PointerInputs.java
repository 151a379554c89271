package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/** ui's Modifier.pointerInput(key, handler) under the holder name the panels call it by (ShapeFactory.pointerInput). */
public final class PointerInputs {
    private PointerInputs() {
    }

    public static Modifier pointerInput(Modifier modifier, Object key, PointerInputEventHandler handler) {
        return ShapeFactory.pointerInput(modifier, key, handler);
    }

    public static Modifier attach(Modifier modifier, Object key, PointerInputEventHandler handler) {
        return ShapeFactory.pointerInput(modifier, key, handler);
    }
}

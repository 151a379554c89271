package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/** ui's Modifier.pointerInput(key, handler) under the holder name the app list calls it by (ShapeFactory.pointerInput). */
public final class PointerInputModifiers {
    private PointerInputModifiers() {
    }

    public static Modifier pointerInput(Modifier modifier, Object key, PointerInputEventHandler handler) {
        return ShapeFactory.pointerInput(modifier, key, handler);
    }
}

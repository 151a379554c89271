package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

/** compose-ui's Modifier.pointerInput(key, handler) under the holder name the row editor calls it by. */
public final class PointerInput {
    private PointerInput() {
    }

    /** The handler runs its gesture loop until the key changes (a new key restarts it). */
    public static Modifier pointerInput(Modifier modifier, Object key, PointerInputEventHandler handler) {
        return SuspendingPointerInputFilterKt.pointerInput(modifier, key, handler);
    }
}

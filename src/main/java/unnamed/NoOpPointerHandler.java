/*
 * Pointer input handler that does nothing: invoke returns the shared unit value at once without
 * touching the scope. The two shared instances differ only in their kind byte, which invoke reads
 * but does not act on.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;

public final class NoOpPointerHandler implements PointerInputEventHandler {

    public static final NoOpPointerHandler DEFAULT = new NoOpPointerHandler((byte) 0);
    public static final NoOpPointerHandler CONSUMING = new NoOpPointerHandler((byte) 1);
    public final byte kind;

    public NoOpPointerHandler(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        byte kind = this.kind;
        return UnitHolder.INSTANCE;
    }
}

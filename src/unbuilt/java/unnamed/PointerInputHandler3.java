/*
 * A pointer-input handler that holds two floats and four connection states. On each invocation it
 * runs gesture detection with a fresh block built from those six values.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class PointerInputHandler3 implements PointerInputEventHandler {
    public final float firstValue;
    public final float secondValue;
    public final ConnectionWrapper firstState;
    public final ConnectionWrapper secondState;
    public final ConnectionWrapper thirdState;
    public final ConnectionWrapper fourthState;

    public PointerInputHandler3(float firstValue, float secondValue, ConnectionWrapper firstState, ConnectionWrapper secondState, ConnectionWrapper thirdState, ConnectionWrapper fourthState) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerScope scope, Continuation continuation) {
        // A new block is built on every invocation, so it always sees the values held by the
        // fields.
        Object result = CoroutineUtils.detectGestures(scope, null, new PointerHandlerBlock(this.firstValue, this.secondValue, this.firstState, this.secondState, this.thirdState, this.fourthState), continuation, 7);
        // The suspension marker is passed back unchanged so the coroutine can resume later; a
        // finished detection returns Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitHolder.INSTANCE;
    }
}

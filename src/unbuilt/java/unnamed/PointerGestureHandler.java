/*
 * Pointer input handler that starts one of four gesture loops, chosen by its byte variant, on the
 * given PointerInputScope. Variants 0 and 2 use CoroutineUtils.detectGestures with a drag callback
 * and a second state callback. Variant 1 builds update, start, end and content helpers for
 * AndroidHelpers.awaitGestures. Every other variant treats all three stored objects as
 * ConnectionWrapper values. The handler returns the suspension marker while a loop is suspended
 * and UnitHolder.INSTANCE once it ends.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.input.pointer.PointerInputScope;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final byte variant;
    /**
     * Must be a ResultCallback3 for variants 0 to 2 and a ConnectionWrapper for the rest, because
     * invoke casts it without checking.
     */
    public final Object arg;
    public final MutableState gesture;
    public final MutableState callback;

    /**
     * Fixes the variant at 1, the awaitGestures route that reads gesture and arg.
     */
    public PointerGestureHandler(MutableState mutableState2, ResultCallback3 resultCallback3, MutableState mutableState22) {
        this.variant = 1;
        this.gesture = mutableState2;
        this.arg = resultCallback3;
        this.callback = mutableState22;
    }

    /**
     * The caller chooses the variant. Values above 2 also require both MutableState arguments to
     * be ConnectionWrapper instances.
     */
    public PointerGestureHandler(Object obj, MutableState mutableState2, MutableState mutableState22, byte b) {
        this.variant = b;
        this.arg = obj;
        this.gesture = mutableState2;
        this.callback = mutableState22;
    }

    @Override
    public final Object invoke(PointerInputScope certificateSource, Continuation continuation) {
        Object k;
        switch (this.variant) {
            case 0:
                // The drag callback tag differs between variants 0 and 2 (1 and 5), and each
                // variant pairs it with a different second callback built on the callback state.
                k = CoroutineUtils.detectGestures(certificateSource, new DragCallbackLambda((ResultCallback3) this.arg, this.gesture, this.callback, (byte) 1), new StateCallbackLambda(this.callback, (byte) 13), continuation);
                if (k != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    k = UnitHolder.INSTANCE;
                    break;
                }
                break;
            case 1:
                // These three helpers read only the gesture state, while the content lambda pairs
                // arg with the callback state.
                StateUpdater stateUpdater = new StateUpdater(this.gesture, (byte) 21);
                StateAction stateAction = new StateAction(this.gesture, (byte) 2);
                StateAction stateAction2 = new StateAction(this.gesture, (byte) 3);
                SwitchableContentLambda switchableContentLambda = new SwitchableContentLambda((ResultCallback3) this.arg, this.callback, (byte) 8);
                float slop = CoroutineUtils.defaultSlop;
                k = AndroidHelpers.awaitGestures(certificateSource, new DragGestureLambda(stateUpdater, switchableContentLambda, stateAction, stateAction2, null, (byte) 1), continuation);
                if (k != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    k = UnitHolder.INSTANCE;
                    break;
                }
                break;
            case 2:
                k = CoroutineUtils.detectGestures(certificateSource, new DragCallbackLambda((ResultCallback3) this.arg, this.gesture, this.callback, (byte) 5), new BenchmarkScreenLambda(this.callback, (byte) 19), continuation);
                if (k != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    k = UnitHolder.INSTANCE;
                    break;
                }
                break;
            default:
                k = AndroidHelpers.awaitGestures(certificateSource, new TripleStateGestureLambda((ConnectionWrapper) this.arg, (ConnectionWrapper) this.gesture, (ConnectionWrapper) this.callback, null), continuation);
                if (k != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    k = UnitHolder.INSTANCE;
                    break;
                }
                break;
        }
        // Passing COROUTINE_SUSPENDED through unchanged lets the caller suspend, and every
        // finished loop is reported as UnitHolder.INSTANCE whatever it returned.
        return k == CoroutineSingletons.COROUTINE_SUSPENDED ? k : UnitHolder.INSTANCE;
    }
}

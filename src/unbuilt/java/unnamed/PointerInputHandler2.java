/*
 * Pointer input handler with two modes, chosen by which constructor is used. The PointerTarget
 * constructor sets kind 0, which runs CoroutineUtils.detectGestures with callbacks built over the
 * target and the three states. The CoroutineScope constructor sets kind 1, which runs a
 * PointerScopeBlock through CommonUtils.withScope. Both modes pass the coroutine-suspended marker
 * back unchanged and otherwise return unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.input.pointer.PointerInputScope;

public final class PointerInputHandler2 implements PointerInputEventHandler {
    /**
     * Set only by the constructors, and it decides how owner and extra are cast back in invoke:
     * for kind 0, owner is a PointerTarget and extra is a MutableState; for kind 1, owner is a
     * CoroutineScope and extra is a MutableInteractionSource.
     */
    public final byte kind;
    public final Object owner;
    public final MutableState firstState;
    public final MutableState secondState;
    public final Object extra;

    public PointerInputHandler2(CoroutineScope owner, MutableState firstState, MutableInteractionSource extra, MutableState secondState) {
        this.kind = 1;
        this.owner = owner;
        this.firstState = firstState;
        this.extra = extra;
        this.secondState = secondState;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope certificateSource, Continuation continuation) {
        byte b = this.kind;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        MutableState secondState = this.secondState;
        Object extra = this.extra;
        MutableState firstState = this.firstState;
        Object owner = this.owner;
        Object obj5 = UnitHolder.INSTANCE;
        switch (b) {
            case 0: {
                PointerTarget pointerTarget = (PointerTarget) owner;
                // The dispatching callback pairs the target with firstState, and the two state
                // callbacks both wrap secondState, told apart only by their byte argument.
                DispatchingCallback dispatchingCallback = new DispatchingCallback(pointerTarget, firstState, (byte) 25);
                StateCallback stateCallback = new StateCallback(secondState, (byte) 5);
                StateCallback stateCallback2 = new StateCallback(secondState, (byte) 6);
                MutableState extraState = (MutableState) extra;
                // Gesture detection receives the pointer scope, then the callbacks in this fixed
                // order, then a lambda over the extra state.
                Object result = CoroutineUtils.detectGestures(certificateSource, dispatchingCallback, stateCallback, stateCallback2, new ComposeContentLambda8(extraState, (byte) 15), continuation);
                // The suspended marker is returned as is so that the caller suspends; any other
                // result is replaced by unit.
                return result == coroutineSingletons ? result : obj5;
            }
            default: {
                // The coroutine is built from the scope, firstState and the interaction source,
                // and starts with no continuation.
                SessionRekeyCoroutine sessionRekeyCoroutine = new SessionRekeyCoroutine((CoroutineScope) owner, firstState, (MutableInteractionSource) extra, null);
                StateUpdater stateUpdater = new StateUpdater(secondState, (byte) 22);
                LambdaInvoker lambdaInvoker = InvokerDefaults.DEFAULT;
                SuspendingDensity suspendingDensity = new SuspendingDensity(certificateSource);
                // The block receives the pointer scope, the coroutine, the state updater and a
                // density wrapper over the same scope.
                PointerScopeBlock pointerScopeBlock = new PointerScopeBlock(certificateSource, sessionRekeyCoroutine, stateUpdater, suspendingDensity, null, (byte) 0);
                Object withScope = CommonUtils.withScope(pointerScopeBlock, continuation);
                // Any result other than the marker becomes unit, so the check that follows yields
                // the same value either way.
                if (withScope != coroutineSingletons) {
                    withScope = obj5;
                }
                return withScope == coroutineSingletons ? withScope : obj5;
            }
        }
    }

    /**
     * Note the argument order: here secondState is the third argument and extra the fourth,
     * whereas the CoroutineScope constructor takes extra third.
     */
    public PointerInputHandler2(PointerTarget owner, MutableState firstState, MutableState secondState, MutableState extra) {
        this.kind = 0;
        this.owner = owner;
        this.firstState = firstState;
        this.secondState = secondState;
        this.extra = extra;
    }
}

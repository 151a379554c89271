/*
 * Handles pointer input using two stored MutableState values and a type byte. Type 0 launches a
 * ScopeBody in the scope, and any other type runs a SecondaryBlock through GestureRunner.
 * primaryCallback is passed first to both.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.input.pointer.PointerInputScope;

public final class PointerInputLambda implements PointerInputEventHandler {
    public final byte type;
    public final MutableState primaryCallback;
    public final MutableState secondaryCallback;

    /**
     * The first state becomes primaryCallback and the second becomes secondaryCallback; the type
     * byte comes last.
     */
    public PointerInputLambda(MutableState observableState, MutableState observableState2, byte b) {
        this.type = b;
        this.primaryCallback = observableState;
        this.secondaryCallback = observableState2;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope certificateSource, Continuation resumeHandle) {
        byte b = this.type;
        VoidResult unit = VoidResult.INSTANCE;
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        MutableState observableState = this.secondaryCallback;
        MutableState observableState2 = this.primaryCallback;
        switch (b) {
            case 0:
                Object launchInScope = PointerScopes.launchInScope(certificateSource, new ScopeBody(certificateSource, observableState2, observableState), resumeHandle);
                // The suspended marker is passed back unchanged so the caller suspends; any other
                // completion is replaced by the unit result.
                return launchInScope == suspendState ? launchInScope : unit;
            default:
                // Passes null for two arguments and 14 as the trailing int, and returns the result
                // in the same way as type 0.
                Object run = GestureRunner.run(certificateSource, new SecondaryBlock(observableState2, observableState, (byte) 12), null, null, resumeHandle, 14);
                return run == suspendState ? run : unit;
        }
    }
}

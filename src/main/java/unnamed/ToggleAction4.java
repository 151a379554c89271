/*
 * Coroutine body that sets the toggle at index on the target's ModeController: mode 0 turns it on
 * and any other mode turns it off. create copies the captured target, index and mode into a new
 * instance for a fresh continuation. invoke builds that instance and runs its body at once with
 * Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleAction4 extends ContinuationImpl3 implements Function2 {

    public final StateHolder4 target;
    public final int index;
    public final byte mode;

    public ToggleAction4(StateHolder4 stateHolder4, int i, Continuation continuation, byte b) {
        // Arity 2: a CoroutineScope and a Continuation.
        super(2, continuation);
        this.mode = b;
        this.target = stateHolder4;
        this.index = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new ToggleAction4(this.target, this.index, continuation, (byte) 0);
            default:
                // Any non-zero mode is recreated as 1, which behaves the same in invokeSuspend.
                return new ToggleAction4(this.target, this.index, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                ToggleAction4 toggleAction4 = (ToggleAction4) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                // The body never suspends, so Unit can be returned right after it runs.
                toggleAction4.invokeSuspend(unit);
                return unit;
            default:
                ToggleAction4 toggleAction42 = (ToggleAction4) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                toggleAction42.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                ResultUtilsKt.throwIfError(obj);
                ModeController modeController = this.target.job;
                // If the target has no controller yet, nothing is toggled.
                if (modeController != null) {
                    modeController.setToggled(this.index, true);
                }
                return Unit.INSTANCE;
            default:
                ResultUtilsKt.throwIfError(obj);
                ModeController modeController2 = this.target.job;
                if (modeController2 != null) {
                    modeController2.setToggled(this.index, false);
                }
                return Unit.INSTANCE;
        }
    }
}

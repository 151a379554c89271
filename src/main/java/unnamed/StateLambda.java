package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * One Function1 whose behaviour is picked by caseId. Each case casts the four captured values and
 * the argument to its own types, so a value stored under the wrong caseId fails with
 * ClassCastException.
 * A StateLambda built from one state (StateLambda(state, caseId)) numbers its cases apart from
 * the four-capture ones. Only DrawRemoteBitmap's one-state cases and the desktop setup card's are in
 * the build: 8, 24, 25, 28 and 29 write the Boolean argument into the state (the setup card's shell
 * menu's expanded flag, the toolbar's overlay flag, its dialog flag, the canvas's focus, the key
 * panel's focus); 26 gives the state's Offset rounded to an IntOffset (the
 * floating button's drag offset); 27 keeps the argument (the floating button's LayoutCoordinates).
 * Called with no argument (the preset menu's dismiss in ScreenContent2), one-state case 27 writes
 * false into the state: the menu closes.
 */
public final class StateLambda implements ResultCallback3, ValueProducer {
    public final byte caseId;           // discriminated union
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    /** True when the lambda was built from one state (the four-capture constructors leave it false). */
    public boolean fromState;

    @Override
    public final Object produce() {
        if (!fromState || caseId != 27) {
            throw new IllegalStateException("StateLambda case " + caseId + " without an argument is not in the build");
        }
        ((MutableState) this.captured1).setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object arg1) {
        if (!fromState) {
            throw new IllegalStateException("StateLambda case " + caseId + " is not in the build");
        }
        final MutableState state = (MutableState) this.captured1;
        switch (caseId) {
            case 8:
            case 24:
            case 25:
            case 28:
            case 29:
                state.setValue((Boolean) arg1);
                return Unit.INSTANCE;
            case 26:
                return StateLambdaOffsets.rounded(state.getValue());
            case 27:
                state.setValue(arg1);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("StateLambda state case " + caseId + " is not in the build");
        }
    }

    /**
     * Built from one state: it goes to captured1.
     */
    public StateLambda(MutableState state, byte caseId) {
        this.caseId = caseId;
        this.captured1 = state;
        this.captured2 = null;
        this.captured3 = null;
        this.captured4 = null;
        this.fromState = true;
    }
}

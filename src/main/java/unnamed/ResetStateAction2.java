/*
 * The byte fixed at construction selects the action. Case 0 reads LayoutCoordinates, and cases 1
 * and 22 clear the state to null. Cases 2, 7, 10, 11, 14, 18 and 19 store TRUE, and cases 12, 13
 * and 15 to 17 negate a stored Boolean. Case 21 flips a Boundary between END and START, and every
 * other value stores FALSE. Because the state's value is cast per case, the MutableState must hold
 * the type its case expects.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Runs one of several small actions on a single MutableState, chosen by actionId. Only case 0
 * returns the stored value; every other case writes to the state and returns Unit.
 */
public final class ResetStateAction2 implements ValueProducer {
    /**
     * This is final, so one instance always performs the same action. Any value outside 0 to 28,
     * including negative bytes, reaches the default branch.
     */
    public final byte actionId;

    /**
     * The value type must match the case. Toggle cases need a non-null Boolean, case 21 needs a
     * Boundary or null, and case 0 needs LayoutCoordinates.
     */
    public final MutableState state;

    public ResetStateAction2(MutableState state, byte actionId) {
        this.actionId = actionId;
        this.state = state;
    }

    @Override
    public final Object produce() {
        byte id = this.actionId;
        // Stays null unless the state holds a value, and case 0 returns it.
        LayoutCoordinates coordinates = null;
        Unit unit = Unit.INSTANCE;
        MutableState stateRef = this.state;
        switch (id) {
            case 0:
                {
                    LayoutCoordinates value = (LayoutCoordinates) stateRef.getValue();
                    if (value != null) {
                        coordinates = value;
                    } else {
                        // A null value is reported through StateChecks.fail with this message and
                        // then PrimitiveConfigFactory.throwUnsupported.
                        StateChecks.fail("Required value was null.");
                        PrimitiveConfigFactory.throwUnsupported();
                    }
                    return coordinates;
                }
            case 1:
                // Cases 1 and 22 both clear the state to null.
                stateRef.setValue(null);
                return unit;
            case 2:
                // Cases 2, 7, 10, 11, 14, 18 and 19 differ only in their id and all store TRUE.
                stateRef.setValue(Boolean.TRUE);
                return unit;
            case 3:
                stateRef.setValue(Boolean.FALSE);
                return unit;
            case 4:
                stateRef.setValue(Boolean.FALSE);
                return unit;
            case 5:
                stateRef.setValue(Boolean.FALSE);
                return unit;
            case 6:
                stateRef.setValue(Boolean.FALSE);
                return unit;
            case 7:
                stateRef.setValue(Boolean.TRUE);
                return unit;
            case 8:
                stateRef.setValue(Boolean.FALSE);
                return unit;
            case 9:
                stateRef.setValue(Boolean.FALSE);
                return unit;
            case 10:
                stateRef.setValue(Boolean.TRUE);
                return unit;
            case 11:
                stateRef.setValue(Boolean.TRUE);
                return unit;
            case 12:
                // Reads and unboxes the current Boolean and writes its negation, so TRUE becomes
                // FALSE. A null value throws NullPointerException on unboxing, and a non-Boolean
                // throws ClassCastException.
                stateRef.setValue(!(Boolean) stateRef.getValue());
                return unit;
            case 13:
                stateRef.setValue(!(Boolean) stateRef.getValue());
                return unit;
            case 14:
                stateRef.setValue(Boolean.TRUE);
                return unit;
            case 15:
                stateRef.setValue(!(Boolean) stateRef.getValue());
                return unit;
            case 16:
                stateRef.setValue(!(Boolean) stateRef.getValue());
                return unit;
            case 17:
                stateRef.setValue(!(Boolean) stateRef.getValue());
                return unit;
            case 18:
                stateRef.setValue(Boolean.TRUE);
                return unit;
            case 19:
                stateRef.setValue(Boolean.TRUE);
                return unit;
            case 20:
                stateRef.setValue(Boolean.FALSE);
                return unit;
            case 21:
                {
                    Boundary current = (Boundary) stateRef.getValue();
                    Boundary end = Boundary.END;
                    // Only END turns into START. START, or any other value including null, turns
                    // into END.
                    stateRef.setValue(current == end ? Boundary.START : end);
                    return unit;
                }
            case 22:
                stateRef.setValue(null);
                return unit;
            case 23:
                stateRef.setValue(Boolean.FALSE);
                return unit;
            case 24:
                stateRef.setValue(Boolean.FALSE);
                return unit;
            case 25:
                stateRef.setValue(Boolean.FALSE);
                return unit;
            case 26:
                stateRef.setValue(Boolean.FALSE);
                return unit;
            case 27:
                stateRef.setValue(Boolean.FALSE);
                return unit;
            case 28:
                stateRef.setValue(Boolean.FALSE);
                return unit;
            default:
                // Shares its write of FALSE with cases 3 to 6, 8, 9, 20 and 23 to 28.
                stateRef.setValue(Boolean.FALSE);
                return unit;
        }
    }
}

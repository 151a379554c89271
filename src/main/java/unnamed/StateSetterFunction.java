/*
 * Each call casts arg by kind and stores it with MutableState.setValue, so anything observing that
 * state sees the new value; produce and the no-argument invoke read it back through getValue. kind
 * decides only the cast, Boolean or String, and kind 26 throws instead of storing.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes arg into the shared state, with kind choosing the expected arg type. Partial: kind 26 (a
 * semantics block over LiveOutputRegionKt, defined nowhere) waits with the whole class in src/unbuilt.
 * Without an argument it gives the state's value (the pager's pages hold it as a ValueProducer).
 */
public final class StateSetterFunction implements Function1, ValueProducer {
    /**
     * Ten kinds (0, 1, 2, 3, 8, 9, 17, 23, 24, 27) read arg as Boolean, kind 26 throws, and every
     * other value, negative bytes included, reads it as String.
     */
    public final byte kind;
    /**
     * The state object passed to the constructor; every write and read goes to it.
     */
    public final MutableState state;

    public StateSetterFunction(MutableState mutableState, byte kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (kind) {
            case 0:
                // The Boolean branches unbox and rebox, so a null arg throws NullPointerException
                // and a non-Boolean throws ClassCastException; Boolean.valueOf returns the shared
                // TRUE or FALSE instance.
                mutableState.setValue(Boolean.valueOf(((Boolean) arg).booleanValue()));
                break;
            case 1:
                mutableState.setValue(Boolean.valueOf(((Boolean) arg).booleanValue()));
                break;
            case 2:
                mutableState.setValue(Boolean.valueOf(((Boolean) arg).booleanValue()));
                break;
            case 3:
                mutableState.setValue(Boolean.valueOf(((Boolean) arg).booleanValue()));
                break;
            case 4:
                // The String branches only cast, so a null arg passes and is stored as null.
                mutableState.setValue((String) arg);
                break;
            case 5:
                mutableState.setValue((String) arg);
                break;
            case 6:
                mutableState.setValue((String) arg);
                break;
            case 7:
                mutableState.setValue((String) arg);
                break;
            case 8:
                mutableState.setValue(Boolean.valueOf(((Boolean) arg).booleanValue()));
                break;
            case 9:
                mutableState.setValue(Boolean.valueOf(((Boolean) arg).booleanValue()));
                break;
            case 10:
                mutableState.setValue((String) arg);
                break;
            case 11:
                mutableState.setValue((String) arg);
                break;
            case 12:
                mutableState.setValue((String) arg);
                break;
            case 13:
                mutableState.setValue((String) arg);
                break;
            case 14:
                mutableState.setValue((String) arg);
                break;
            case 15:
                mutableState.setValue((String) arg);
                break;
            case 16:
                mutableState.setValue((String) arg);
                break;
            case 17:
                mutableState.setValue(Boolean.valueOf(((Boolean) arg).booleanValue()));
                break;
            case 18:
                mutableState.setValue((String) arg);
                break;
            case 19:
                mutableState.setValue((String) arg);
                break;
            case 20:
                mutableState.setValue((String) arg);
                break;
            case 21:
                mutableState.setValue((String) arg);
                break;
            case 22:
                mutableState.setValue((String) arg);
                break;
            case 23:
                mutableState.setValue(Boolean.valueOf(((Boolean) arg).booleanValue()));
                break;
            case 24:
                mutableState.setValue(Boolean.valueOf(((Boolean) arg).booleanValue()));
                break;
            case 25:
                mutableState.setValue((String) arg);
                break;
            case 26:
                // Throws before touching the state, so the state keeps its previous value.
                throw new IllegalStateException("StateSetterFunction kind 26 is not in the build");
            case 27:
                mutableState.setValue(Boolean.valueOf(((Boolean) arg).booleanValue()));
                break;
            case 28:
                mutableState.setValue((String) arg);
                break;
            default:
                // Catches kinds beyond the listed ones, e.g. 29 or -1, and stores arg as a String.
                mutableState.setValue((String) arg);
                break;
        }
        // Unit is returned after every successful store.
        return unit;
    }

    @Override
    public final Object produce() {
        // Reads the current value on each call with no caching; a Compose reader that calls this
        // is tracked as depending on the state.
        return this.state.getValue();
    }

    @Override
    public final Object invoke() {
        // Delegates to produce so both entry points return the same value.
        return produce();
    }
}

package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * A snapshot state seen as a ValueHolder5 (ConnectionSettingsContent's stateG/stateH fields, which
 * variant 2 reads as holders and variant 0 casts back to the states its constructor was given):
 * reads and writes go to the state, and it equals the state it holds.
 */
public final class MutableStateHolder implements ValueHolder5, MutableState {
    public final MutableState state;

    public MutableStateHolder(MutableState state) {
        this.state = state;
    }

    public static MutableStateHolder of(MutableState state) {
        return state == null ? null : new MutableStateHolder(state);
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(value);
    }

    @Override
    public Object component1() {
        return state.component1();
    }

    @Override
    public Function1 component2() {
        return state.component2();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MutableStateHolder ? state.equals(((MutableStateHolder) other).state) : state.equals(other);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }
}

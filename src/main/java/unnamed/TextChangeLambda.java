package unnamed;

import kotlin.jvm.internal.FunctionBase;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * Partial: kind 3, the quick-connect dialog's onConnect (ConsentUiTask kind 5), which puts the
 * profile it is given into the state (the profile the screen then opens). The first commit's
 * other kinds (text fields' and pages' callbacks) are defined nowhere; they join here with their
 * callers.
 */
public final class TextChangeLambda implements Function1, ResultCallback3, ValueProducer, FunctionBase {
    /** A one-argument function (Kotlin's arity check would read the ValueProducer's Function0 first). */
    @Override
    public int getArity() {
        return 1;
    }

    public final byte kind;
    public final MutableState state;

    public TextChangeLambda(MutableState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue(value);
        return UnitHolder.INSTANCE;
    }

    /** Without an argument: the state's value (the pager's pages hold this setter as a ValueProducer). */
    @Override
    public final Object produce() {
        return this.state.getValue();
    }

    @Override
    public final Object invoke() {
        return produce();
    }
}

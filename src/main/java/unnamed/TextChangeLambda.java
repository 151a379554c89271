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
public final class TextChangeLambda implements Function1, ResultCallback3, ValueProducer, FunctionBase, NullaryFunction {
    /** A one-argument function (Kotlin's arity check would read the ValueProducer's Function0 first). */
    @Override
    public int getArity() {
        return 1;
    }

    public final byte kind;
    public final MutableState state;

    /** The value a lambda made without a state hands out (kind 2). */
    public final Float value;

    public TextChangeLambda(MutableState state, byte kind) {
        this.kind = kind;
        this.state = state;
        this.value = null;
    }

    /** Kind 2: the desktop setup card's progress bar reads the download's progress ([value], a fraction) through it. */
    public TextChangeLambda(Float value, byte kind) {
        this.kind = kind;
        this.state = null;
        this.value = value;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue(value);
        return UnitHolder.INSTANCE;
    }

    /** Without an argument: the state's value (the pager's pages hold this setter as a ValueProducer). */
    @Override
    public final Object produce() {
        if (this.state == null) {
            return this.value;
        }
        return this.state.getValue();
    }

    @Override
    public final Object invoke() {
        return produce();
    }
}

package unnamed;

import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Kind 23: the lazy list's interval content built from the latest content lambda held in the state. */
public final class ValueLambda implements Function0 {
    public final State state;
    public final byte kind;

    public ValueLambda(State state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new LazyListIntervalContent((Function1) state.getValue());
    }
}

package unnamed;

import androidx.compose.runtime.MutableState;

/** The mail rule form's combinator choice: kind 0 selects ALL (every condition must match), kind 1 ANY. */
public final class SelectionAction implements ValueProducer {
    public final MutableState state;
    public final byte kind;

    public SelectionAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object produce() {
        state.setValue(kind == 0 ? Combinator.ALL : Combinator.ANY);
        return UnitHolder.INSTANCE;
    }
}

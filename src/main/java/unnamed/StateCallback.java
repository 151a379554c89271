package unnamed;

/** Kind 1: gives the lazy list's library state (LazyListState) held by a ListScrollState. */
public final class StateCallback implements Lambda0 {
    public final Object state;
    public final byte kind;

    public StateCallback(Object state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ((ListScrollState) state).state;
    }
}

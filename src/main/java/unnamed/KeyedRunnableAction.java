package unnamed;

public final class KeyedRunnableAction implements ValueProducer {

    public final byte kind;
    public final TriFunction sink;
    public final MutableState2 nameState;
    public final MutableState2 enabledState;
    public final MutableState2 valueState;

    public KeyedRunnableAction(TriFunction sink, MutableState2 nameState, MutableState2 enabledState, MutableState2 valueState, byte kind) {
        this.kind = kind;
        this.sink = sink;
        this.nameState = nameState;
        this.enabledState = enabledState;
        this.valueState = valueState;
    }

    @Override
    public final Object produce() {
        byte kind = this.kind;
        MutableState2 valueState = this.valueState;
        MutableState2 enabledState = this.enabledState;
        MutableState2 nameState = this.nameState;
        TriFunction sink = this.sink;
        switch (kind) {
            // Passes the three strings to sink, then clears all three states to the empty string.
            case 0:
                sink.invoke((String) nameState.getValue(), (String) enabledState.getValue(), (String) valueState.getValue());
                nameState.setValue("");
                enabledState.setValue("");
                valueState.setValue("");
                break;
            default:
                String key = (String) nameState.getValue();
                Boolean bool = (Boolean) enabledState.getValue();
                // enabledState must hold a non-null Boolean. Unboxing a null throws before sink
                // runs.
                bool.booleanValue();
                sink.invoke(key, bool, (String) valueState.getValue());
                break;
        }
        return UnitHolder.INSTANCE;
    }
}

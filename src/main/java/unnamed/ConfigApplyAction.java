package unnamed;

public final class ConfigApplyAction implements ValueProducer {
    public final boolean enabled;
    public final TriFunction sink;
    public final boolean hasKey;
    public final MutableState2 keyState;
    public final MutableState2 valueState;
    public final MutableState2 flagState;

    public ConfigApplyAction(boolean enabled, TriFunction sink, boolean hasKey, MutableState2 keyState, MutableState2 valueState, MutableState2 flagState) {
        this.enabled = enabled;
        this.sink = sink;
        this.hasKey = hasKey;
        this.keyState = keyState;
        this.valueState = valueState;
        this.flagState = flagState;
    }

    @Override
    public final Object produce() {
        // When disabled, the sink is never called and the three states are not read.
        if (enabled) {
            // Without a key, the sink receives null instead of whatever keyState holds.
            sink.invoke(hasKey ? (String) keyState.getValue() : null, (String) valueState.getValue(), (Boolean) flagState.getValue());
        }
        return UnitHolder.INSTANCE;
    }
}

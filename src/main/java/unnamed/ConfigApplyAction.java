/*
 * Runs a configuration callback when invoked. When enabled, produce reads the current key, value
 * and flag from three Compose states and hands them to the sink; when disabled it does nothing. In
 * both cases it returns the shared unit value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ConfigApplyAction implements ValueProducer {
    public final boolean enabled;
    public final TriFunction sink;
    public final boolean hasKey;
    public final MutableState keyState;
    public final MutableState valueState;
    public final MutableState flagState;

    public ConfigApplyAction(boolean enabled, TriFunction sink, boolean hasKey, MutableState keyState, MutableState valueState, MutableState flagState) {
        this.enabled = enabled;
        this.sink = sink;
        this.hasKey = hasKey;
        this.keyState = keyState;
        this.valueState = valueState;
        this.flagState = flagState;
    }

    @Override
    public final Object produce() {
        if (enabled) {
            // The key state is read only when hasKey is true, and null is passed otherwise. The
            // casts require the states to hold a String, a String and a Boolean, or a
            // ClassCastException is raised before the sink runs.
            sink.invoke(hasKey ? (String) keyState.getValue() : null, (String) valueState.getValue(), (Boolean) flagState.getValue());
        }
        return UnitHolder.INSTANCE;
    }
}

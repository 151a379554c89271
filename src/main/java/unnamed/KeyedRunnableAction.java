/*
 * Hands the current values of three states to a sink when produce() runs. Kind 0 passes three
 * strings and then clears all three states to empty strings. Any other kind passes a string key, a
 * Boolean and a string, and leaves the states as they are. Both paths return UnitHolder.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class KeyedRunnableAction implements ValueProducer {

    public final byte kind;
    public final TriFunction sink;
    public final MutableState nameState;
    public final MutableState enabledState;
    public final MutableState valueState;

    public KeyedRunnableAction(TriFunction sink, MutableState nameState, MutableState enabledState, MutableState valueState, byte kind) {
        this.kind = kind;
        this.sink = sink;
        this.nameState = nameState;
        this.enabledState = enabledState;
        this.valueState = valueState;
    }

    @Override
    public final Object produce() {
        byte kind = this.kind;
        MutableState valueState = this.valueState;
        MutableState enabledState = this.enabledState;
        MutableState nameState = this.nameState;
        TriFunction sink = this.sink;
        switch (kind) {
            case 0:
                sink.invoke((String) nameState.getValue(), (String) enabledState.getValue(), (String) valueState.getValue());
                // The sink has already read the old values, so clearing here cannot change what it
                // received.
                nameState.setValue("");
                enabledState.setValue("");
                valueState.setValue("");
                break;
            default:
                String key = (String) nameState.getValue();
                Boolean bool = (Boolean) enabledState.getValue();
                // Unboxing throws NullPointerException on a null Boolean, so the sink is never
                // called with a null flag.
                bool.booleanValue();
                sink.invoke(key, bool, (String) valueState.getValue());
                break;
        }
        return UnitHolder.INSTANCE;
    }
}

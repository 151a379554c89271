package unnamed;

import androidx.compose.runtime.State;
import kotlin.jvm.internal.PropertyReference0Impl;

/** Kind 1: a bound reference to a state's value (state::value); reading it reads the state. */
public final class ValueReference extends PropertyReference0Impl implements ItemProviderFactory {
    public final byte kind;

    public ValueReference(Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object get() {
        return ((State) getBoundReceiver()).getValue();
    }
}

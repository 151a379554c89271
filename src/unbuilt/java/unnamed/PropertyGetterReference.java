package unnamed;

import androidx.compose.runtime.MutableState;

public final class PropertyGetterReference extends BoundReference implements ReflectiveAccessor {
    public PropertyGetterReference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final ReflectedCallable computeReflected() {
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public final Object get() {
        // Reads the receiver's current value. The receiver must be a MutableState, or the cast
        // fails.
        return ((MutableState) this.receiver).getValue();
    }
}

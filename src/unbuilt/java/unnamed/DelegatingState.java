/*
 * Forwards every read and write of a Compose MutableState to the wrapped delegate. It also serves
 * as a CoroutineScope whose context is the one passed at construction, so one object carries both
 * the state and its scope.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class DelegatingState implements MutableState, CoroutineScope {
    public final MutableState delegate;
    public final CoroutineContext context;

    public DelegatingState(MutableState delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final void setValue(Object obj) {
        this.delegate.setValue(obj);
    }
}

package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * The code's name for a ViewModel's coroutine scope (androidx.lifecycle's viewModelScope): every
 * call hands on to that scope, so it is cancelled when the ViewModel is cleared.
 */
public final class ModelScope implements LaunchScope, ViewModelCoroutineScope {
    public final CoroutineScope scope;

    public ModelScope(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}

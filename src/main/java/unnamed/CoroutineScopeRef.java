package unnamed;

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.RememberObserver;
import kotlinx.coroutines.CoroutineScope;

/**
 * A composition's remembered coroutine scope (Compose's CompositionScopedCoroutineScopeCanceller,
 * final, handed on to): cancelled when the composition forgets or abandons it.
 */
public final class CoroutineScopeRef implements RememberObserver {
    private final CompositionScopedCoroutineScopeCanceller canceller;

    public CoroutineScopeRef(CoroutineScope scope) {
        this.canceller = new CompositionScopedCoroutineScopeCanceller(scope);
    }

    public CoroutineScope getCoroutineScope() {
        return canceller.getCoroutineScope();
    }

    @Override
    public void onRemembered() {
        canceller.onRemembered();
    }

    @Override
    public void onForgotten() {
        canceller.onForgotten();
    }

    @Override
    public void onAbandoned() {
        canceller.onAbandoned();
    }
}

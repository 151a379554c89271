/*
 * Pairs a finite animation spec with a mutable state flow whose starting value is the empty list.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.animation.core.FiniteAnimationSpec;

public final class StateHolder3 {
    public final FiniteAnimationSpec config;
    public final MutableStateFlow stateFlow;

    public StateHolder3(FiniteAnimationSpec config) {
        this.config = config;
        this.stateFlow = MutableStates.create(EmptyList.INSTANCE);
    }
}

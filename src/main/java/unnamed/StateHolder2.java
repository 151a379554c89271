/*
 * Holds one Compose mutable state, created with a null initial value, for composables to read and
 * observe.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class StateHolder2 implements StateOwner {
    public final MutableState state = MutableStateFactory.create(null);
}

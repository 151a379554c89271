/*
 * Holds session state: a Compose MutableState starting at ColorState(0L), plus a fresh StateCell.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class SessionStateHolder implements SessionStateContract {
    public final MutableState sequence = MutableStateFactory.create(new ColorState(0L));
    public final StateCell pendingQueue = new StateCell();
}

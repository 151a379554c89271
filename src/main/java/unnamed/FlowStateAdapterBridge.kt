package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

/**
 * The code's name for kotlinx's read-only StateFlow view, what asStateFlow returns (the copy of
 * its ReadonlyStateFlow in FlowStateAdapter.java stays out): every call hands on to stateFlow.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class FlowStateAdapter<T>(@JvmField val stateFlow: StateFlow<T>) : StateFlow<T> by stateFlow {
    /** The state flow viewed (the name the rules screen reads it by). */
    @JvmField
    val delegate: StateFlow<T> = stateFlow
}

package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

/**
 * A read-only view of a state flow that keeps the flow it shows as [flow], the field the code
 * reads (kotlinx's ReadonlyStateFlow, which asStateFlow returns, hides it).
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class StateFlowView<T>(@JvmField val flow: StateFlow<T>) : StateFlow<T> by flow

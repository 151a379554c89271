package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/** The code's name for a MutableStateFlow that also takes StateFlowImpl's updateState (ValueStateFlow is one). */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface MutableValueFlow<T> : MutableStateFlow<T> {
    /** Sets [update] when [expect] is null or equals the current value. */
    fun updateState(expect: Any?, update: T): Boolean
}

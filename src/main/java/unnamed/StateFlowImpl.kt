package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * kotlinx's MutableStateFlow under the name of its implementation class, which the callers use for
 * its update(expected, new): every call goes on to a real MutableStateFlow.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class StateFlowImpl<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    /** Sets [newValue]; with a non-null [expected], only while the value equals it. True when set. */
    @Suppress("UNCHECKED_CAST")
    fun update(expected: Any?, newValue: T): Boolean {
        if (expected == null) {
            value = newValue
            return true
        }
        return compareAndSet(expected as T, newValue)
    }
}

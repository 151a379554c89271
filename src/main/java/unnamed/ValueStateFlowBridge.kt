package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The code's name for kotlinx's MutableStateFlow (the copy of its StateFlowImpl in
 * ValueStateFlow.kt stays out): every call hands on to a real MutableStateFlow.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ValueStateFlow<T> private constructor(private val state: MutableStateFlow<T>) : MutableStateFlow<T> by state {
    constructor(initial: T) : this(MutableStateFlow(initial))

    /** StateFlowImpl's updateState as the code calls it: a null [expected] sets [value], else compareAndSet. */
    @Suppress("UNCHECKED_CAST")
    fun updateState(expected: Any?, value: T): Boolean =
        if (expected == null) { state.value = value; true } else state.compareAndSet(expected as T, value)
}

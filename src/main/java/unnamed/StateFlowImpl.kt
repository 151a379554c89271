package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi

/**
 * The waiting files' name for main's [ValueStateFlow] (kotlinx's StateFlowImpl, whose copy stays out):
 * they hold ValueStateFlow fields under this type and call its update(expect, value).
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface StateFlowImpl<T> : MutableValueFlow<T> {
    /** Sets [value] when [expect] is null or equals the current value. */
    fun update(expect: Any?, value: T): Boolean
}

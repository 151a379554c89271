package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The code's name for kotlinx's MutableStateFlow (the copy of its StateFlowImpl in
 * ValueStateFlow.kt stays out): every call hands on to a real MutableStateFlow.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ValueStateFlow<T> private constructor(private val state: MutableStateFlow<T>) : StateFlowHandle<T>, StateFlowImpl<T>, MutableFlow<T>, MutableStateFlow<T> by state {
    constructor(initial: T) : this(MutableStateFlow(initial))

    /** Sets [update] when [expect] is null or equals the current value (StateFlowImpl's updateState). */
    override fun updateState(expect: Any?, update: T): Boolean = state.updateState(expect, update)

    /** As [updateState], under the name the subnet scan calls. */
    override fun update(expect: Any?, value: T): Boolean = updateState(expect, value)

    /** As [updateState], under the name the ffmpeg progress listener calls. */
    fun k(expect: Any?, update: T): Boolean = updateState(expect, update)

    /** As [updateState], under the name the attachment upload's progress callback calls. */
    fun emit(expect: Any?, update: T): Boolean = updateState(expect, update)

    /** Sets [value] (StateFlowImpl's setValue). */
    fun post(value: T) {
        state.value = value
    }

    /** Sets [value], under the name the key screens' picker callbacks call. */
    fun set(value: T) {
        state.value = value
    }

    companion object {
        /** The code's name over an existing MutableStateFlow: both see the same value. */
        @JvmStatic
        fun <T> over(state: MutableStateFlow<T>): ValueStateFlow<T> = ValueStateFlow(state)
    }
}

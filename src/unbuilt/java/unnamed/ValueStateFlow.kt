/*
 * Holds one current value and notifies collectors when it changes to an unequal value, storing
 * null as ColorScheme.NULL_MARKER. Writers go through updateState, which swaps the value under a
 * lock and then wakes collector slots outside it, with an odd sequence marking a running
 * notification pass. Each collector owns a slot whose state is PENDING, NONE or its suspended
 * continuation. It loops, emitting the latest value and suspending until woken.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class ValueStateFlow<T>(initial: Any?) :
    SlotFlow<ValueSlot>(), MutableValueFlow<T>, Flow<T>, FusibleValueFlow<T> {

    @Volatile
    private var stateValue: Any? = initial
    private var sequence = 0

    override val value: T
        get() {
            val value = stateValue
            @Suppress("UNCHECKED_CAST")
            return if (value === ColorScheme.NULL_MARKER) null as T else value as T
        }

    fun compareAndSet(expect: T, update: T): Boolean {
        return updateState(expect ?: ColorScheme.NULL_MARKER, update ?: ColorScheme.NULL_MARKER)
    }

    fun setValue(value: T) {
        updateState(null, value ?: ColorScheme.NULL_MARKER)
    }

    override fun tryEmit(value: T): Boolean {
        setValue(value)
        return true
    }

    override suspend fun emit(value: T) {
        setValue(value)
    }

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> =
        if ((capacity < 0 || capacity >= 2) && capacity != -2 || onBufferOverflow != BufferOverflow.DROP_OLDEST) {
            FlowFusion.fuseValueFlow(this, context, capacity, onBufferOverflow)
        } else {
            this
        }

    fun updateState(expect: Any?, update: Any): Boolean {
        var curSequence: Int
        var curSlots: Array<ValueSlot?>?
        synchronized(this) {
            val curValue = stateValue
            // A null expect means an unconditional set, and setting a value equal to the current
            // one succeeds without notifying.
            if (expect != null && curValue != expect) return false
            if (curValue == update) return true
            stateValue = update
            curSequence = sequence
            if ((curSequence and 1) != 0) {
                // Another updater is notifying the slots; make it loop once more.
                sequence = curSequence + 2
                return true
            }
            curSequence++
            sequence = curSequence
            curSlots = slots
        }
        while (true) {
            // Wake suspended collectors, or mark idle slots as pending.
            curSlots?.forEach { slot ->
                if (slot != null) {
                    val slotState = slot.state
                    while (true) {
                        // A null state means the slot is free; a continuation is swapped to NONE
                        // before resuming, so it is resumed only once.
                        val current = slotState.get() ?: break
                        if (current === SlotStates.PENDING) break
                        if (current === SlotStates.NONE) {
                            if (slotState.compareAndSet(current, SlotStates.PENDING)) break
                        } else if (slotState.compareAndSet(current, SlotStates.NONE)) {
                            @Suppress("UNCHECKED_CAST")
                            (current as CancellableContinuation<Unit>).resume(Unit)
                            break
                        }
                    }
                }
            }
            synchronized(this) {
                // An unchanged sequence means no update arrived during the pass, so it becomes
                // even again, for example 5 to 6.
                if (sequence == curSequence) {
                    sequence = curSequence + 1
                    return true
                }
                curSequence = sequence
                curSlots = slots
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        val slot = allocateSlot()
        try {
            if (collector is SubscribedCollector<*>) collector.onSubscription()
            val collectorJob = currentCoroutineContext()[Job]
            var oldState: Any? = null
            while (true) {
                val newState = stateValue
                collectorJob?.ensureActive()
                // The null start forces the first value to be emitted; equal values after that are
                // skipped.
                if (oldState == null || oldState != newState) {
                    @Suppress("UNCHECKED_CAST")
                    collector.emit(if (newState === ColorScheme.NULL_MARKER) null as T else newState as T)
                    oldState = newState
                }
                // Skip suspending when an update arrived since the last check.
                if (slot.state.getAndSet(SlotStates.NONE) !== SlotStates.PENDING) {
                    suspendCancellableCoroutine<Unit> { cont ->
                        if (!slot.state.compareAndSet(SlotStates.NONE, cont)) cont.resume(Unit)
                    }
                }
            }
        } finally {
            // Runs on cancellation, since the loop never returns normally.
            freeSlot(slot)
        }
    }
}

package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The app-wide bus of UI requests ([TerminalEvent]s). View models and screens collect [events];
 * [post] never suspends and returns false when a collector's buffer is full, so callers can retry.
 */
class UiBus {
    private val flow = MutableSharedFlow<TerminalEvent>(extraBufferCapacity = 64)

    /** The posted events, in order, to every collector active when they were posted. */
    val events: SharedFlow<TerminalEvent> = flow.asSharedFlow()

    /** Posts [event] to the collectors; false when the buffer is full and the event was not taken. */
    fun post(event: TerminalEvent): Boolean = flow.tryEmit(event)
}

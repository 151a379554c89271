/*
 * Runs a ConsentUiTask through the pending-event runner on stateFlow and reports whether it was
 * processed; onPendingEvent rejects every event handed to it. processEvent2 is a resumable frame:
 * label 0 starts the run and label 1 takes the runner's result.
 */
package unnamed

class PendingEventHandler(
    @JvmField val stateFlow: SessionState
) : ConnectionIdFactory {

    constructor() : this(SessionStates.create(EventBlock(2, null)))

    /**
     * Always throws IllegalStateException, naming the state and the event's payload.
     */
    override fun onPendingEvent(event: Event, continuation: CoroutineFrame?): Any? {
        val pending = event.payload
        val message = "$stateFlow can not process pending $pending as event processing is already running. " +
            "Do not call processEvent() from notification listeners or use queuePendingEventHandler()"
        throw IllegalStateException(message)
    }

    fun processEvent2(task: ConsentUiTask?, continuation: CoroutineFrameImpl?): Any? {
        val frame: ProcessEventFrame
        // Reuse the caller's frame when it is being resumed, otherwise start a new one.
        if (continuation is ProcessEventFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            // The sign bit of label marks a frame that is being resumed; it is cleared before the
            // dispatch on label.
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = ProcessEventFrame(this, continuation)
        }
        var result = frame.result
        when (frame.label) {
            0 -> {
                ResultChecks.throwIfFailure(result)
                frame.label = 1
                result = FilledIconCache.runPending(stateFlow, PendingEventTask(task), frame)
                if (result === CoroutineState.COROUTINE_SUSPENDED) {
                    return result
                }
            }
            1 -> ResultChecks.throwIfFailure(result)
            else -> {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // True only when the runner's result equals ProcessResult.PROCESSED; any other result
        // gives false.
        return result == ProcessResult.PROCESSED
    }
}

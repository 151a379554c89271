/*
 * Runs a long-press timer for target. On first entry it reads the long-press timeout from the
 * node's view configuration, marks itself started and delays. On the later resume it rethrows any
 * failure and invokes onLongClick. Modes 0 and 1 then may perform haptic feedback and mark the
 * primary or secondary press handled, cancelling and clearing that press's job and state. Mode 2
 * only fires the callback. create copies target and mode onto a new instance, and invoke starts
 * that copy with Unit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Waits for the long-press timeout of [target], then fires its long-click callback;
 * [mode] selects which press state is cleared afterwards.
 */
class TeardownCoroutine(
    @JvmField val target: PressGestureNode,
    completion: CoroutineFrame,
    @JvmField val mode: Byte,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * started tells the first entry apart from the resume after the delay. It is set just before
     * delaying, so the resume skips the timeout lookup and goes straight to the callback.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Modes 0 and 1 are kept, and any other value becomes 2, the callback-only branch.
     */
    override fun create(value: Any?, completion: CoroutineFrame): CoroutineFrame {
        val mode = this.mode
        val target = this.target
        return when (mode.toInt()) {
            0 -> TeardownCoroutine(target, completion, 0)
            1 -> TeardownCoroutine(target, completion, 1)
            else -> TeardownCoroutine(target, completion, 2)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = Unit.INSTANCE
        val taskScope = scope as CoroutineScope
        val frame = completion as CoroutineFrame
        return (create(taskScope, frame) as TeardownCoroutine).invokeSuspend(unit)
    }

    /**
     * Returns COROUTINE_SUSPENDED while the delay is pending. The coroutine machinery later calls
     * this method again with the delay's outcome as result.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val mode = this.mode
        val unit: Any? = Unit.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val target = this.target
        when (mode.toInt()) {
            0 -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwIfError(result)
                } else {
                    CoroutineUtils.throwIfError(result)
                    val timeout = (NodeLocals.currentValueOf(target, UiLocals.viewConfiguration) as ViewConfig)
                        .longPressTimeoutMillis()
                    this.started = true
                    // When delay does not suspend, execution falls through and fires the long
                    // click within this same call.
                    if (Delays.delay(timeout, this) === suspended) {
                        return suspended
                    }
                }
                // onLongClick is read when the timer fires, not when it starts, so a callback
                // replaced during the wait is the one that runs.
                val onLongClick = target.onLongClick
                if (onLongClick != null) {
                    onLongClick.invoke()
                }
                // Haptic feedback runs only when hapticEnabled is set, and uses the
                // HapticFeedbackImpl taken from the node's locals.
                if (target.hapticEnabled) {
                    (NodeLocals.currentValueOf(target, UiLocals.hapticFeedback) as HapticFeedbackImpl).perform(0)
                }
                // After the long click, the primary press is flagged handled, its job is cancelled
                // and both the job and its press state are set to null.
                target.primaryPressHandled = true
                val job = target.primaryPressJob
                if (job != null) {
                    job.cancel(null)
                }
                target.primaryPressJob = null
                target.primaryPressState = null
                return unit
            }
            1 -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwIfError(result)
                } else {
                    CoroutineUtils.throwIfError(result)
                    val timeout = (NodeLocals.currentValueOf(target, UiLocals.viewConfiguration) as ViewConfig)
                        .longPressTimeoutMillis()
                    this.started = true
                    if (Delays.delay(timeout, this) === suspended) {
                        return suspended
                    }
                }
                val onLongClick = target.onLongClick
                if (onLongClick != null) {
                    onLongClick.invoke()
                }
                if (target.hapticEnabled) {
                    (NodeLocals.currentValueOf(target, UiLocals.hapticFeedback) as HapticFeedbackImpl).perform(0)
                }
                // Same finishing steps as mode 0, applied to the secondary press fields.
                target.secondaryPressHandled = true
                val job = target.secondaryPressJob
                if (job != null) {
                    job.cancel(null)
                }
                target.secondaryPressJob = null
                target.secondaryPressState = null
                return unit
            }
            else -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwIfError(result)
                } else {
                    CoroutineUtils.throwIfError(result)
                    val timeout = (NodeLocals.currentValueOf(target, UiLocals.viewConfiguration) as ViewConfig)
                        .longPressTimeoutMillis()
                    this.started = true
                    if (Delays.delay(timeout, this) === suspended) {
                        return suspended
                    }
                }
                // Mode 2 fires the callback with no haptic feedback and leaves all press fields
                // untouched.
                val onLongClick = target.onLongClick
                if (onLongClick != null) {
                    onLongClick.invoke()
                }
                return unit
            }
        }
    }
}

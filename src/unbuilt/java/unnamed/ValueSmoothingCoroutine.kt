/*
 * Drives current towards target from an InputScope, one pass per change signal. flag records
 * whether another pass is needed and starts true. Each pass computes delta as target minus
 * current's value. If cutOff is off and delta is at least threshold in size, a signed threshold
 * step is applied and then animated towards target. Otherwise the whole delta is applied at once.
 * After each pass, DesktopToolHandler.awaitChange is called with a budget of 50, less any
 * animation duration, and its Boolean decides whether to loop again. label marks where a resume
 * re-enters.
 */
package unnamed

/**
 * Moves [current] towards [target] in steps of at most [threshold], animating each step and
 * waiting for further changes between steps.
 */
class ValueSmoothingCoroutine(
    val target: FloatRef,
    val current: ValueRef,
    val limit: ValueRef,
    val threshold: Float,
    val animator: DesktopToolHandler,
    val stepDuration: Float,
    val collector: ViewMeasurePolicy,
    completion: CoroutineContinuation?,
) : CoroutineLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * runningFlag is the loop flag. pendingFlag is the flag that receives awaitChange's Boolean on
     * resume, at labels 1 and 3, and is null while an animation is pending.
     */
    var runningFlag: CodePromptState? = null
    var pendingFlag: CodePromptState? = null
    /**
     * Keeps the animation duration, so the wait after the animation can use 50 minus that value.
     */
    var currentStep: Int = 0
    var label: Byte = 0
    var _state: Any? = null

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        val stepDuration = this.stepDuration
        val collector = this.collector
        val coroutine = ValueSmoothingCoroutine(this.target, current, limit, threshold, animator, stepDuration, collector, completion)
        coroutine._state = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as InputScope?, p2 as CoroutineContinuation?) as ValueSmoothingCoroutine).invokeSuspend(UnitResult.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        val limit = this.limit
        val target = this.target
        val current = this.current
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val scope: InputScope?
        val flag: CodePromptState
        if (label.toInt() != 0) {
            if (label.toInt() != 1) {
                if (label.toInt() != 2) {
                    if (label.toInt() != 3) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val pending = this.pendingFlag
                    val running = this.runningFlag
                    scope = this._state as InputScope?
                    ResultChecks.throwOnFailure(result)
                    // Label 3 resumes from the wait after an animation, and its Boolean decides
                    // whether the loop runs again.
                    pending!!.value = result as Boolean
                    flag = running!!
                } else {
                    // Label 2 resumes after the animation. If flag is still false, it waits for a
                    // change with the remaining budget.
                    val step = this.currentStep
                    val running = this.runningFlag
                    scope = this._state as InputScope?
                    ResultChecks.throwOnFailure(result)
                    flag = running!!
                    if (!flag.value) {
                        this._state = scope
                        this.runningFlag = flag
                        this.pendingFlag = flag
                        this.label = 3
                        val changed = DesktopToolHandler.awaitChange(this.animator, limit, target, this.collector, current, 50L - step, this)
                        if (changed === suspended) {
                            return suspended
                        }
                        flag.value = changed as Boolean
                    }
                }
            } else {
                val pending = this.pendingFlag
                val running = this.runningFlag
                scope = this._state as InputScope?
                ResultChecks.throwOnFailure(result)
                // Label 1 resumes from the wait after a pass that applied the whole delta.
                pending!!.value = result as Boolean
                flag = running!!
            }
        } else {
            ResultChecks.throwOnFailure(result)
            scope = this._state as InputScope?
            flag = CodePromptState()
            // The first pass always runs.
            flag.value = true
        }
        while (true) {
            val active = flag.value
            val unit = UnitResult.INSTANCE
            if (!active) {
                return unit
            }
            // Cleared before each pass, so the loop ends unless something sets it again.
            flag.value = false
            val delta = target.value - ((current.value as AnimatedValue).valueState.value as Number).toFloat()
            val cutOff = (limit.value as GestureState).cutOff
            val animator = this.animator
            // When cutOff is set, or delta is within threshold, the whole delta is applied below.
            if (!cutOff) {
                val distance = Math.abs(delta)
                val threshold = this.threshold
                if (!(distance < threshold)) {
                    // Too far away: move by one threshold-sized step and animate it.
                    val step = Math.signum(delta) * threshold
                    animator.applyDelta(scope, step)
                    val previous = current.value as AnimatedValue
                    val moved = AnimatedValues.copy(previous, (previous.valueState.value as Number).toFloat() + step, 0.0f, 30)
                    current.value = moved
                    // Remaining distance divided by stepDuration, passed through Rounding.round
                    // and capped at 100. For example, 5.5 left with a stepDuration of 0.5 gives
                    // 11.
                    var duration = Rounding.round(Math.abs(target.value - (moved.valueState.value as Number).toFloat()) / stepDuration)
                    if (duration > 100) {
                        duration = 100
                    }
                    val start = current.value as AnimatedValue
                    val end = target.value
                    val callback = AnimationCallback(animator, limit, target, this.collector, flag, 8)
                    this._state = scope
                    this.runningFlag = flag
                    this.pendingFlag = null
                    this.currentStep = duration
                    this.label = 2
                    val position = FloatRef()
                    position.value = (start.valueState.value as Number).toFloat()
                    val spec = AnimationSpecs.tween(duration, 2, MotionTokens.standardEasing)
                    val frameCallback = FrameCallback(position, animator, scope, callback, 20)
                    // animateTo may finish without suspending, in which case the flag is checked
                    // straight away.
                    var animated: Any? = AnimationRunner.animateTo(start, end, spec, true, frameCallback, this)
                    if (animated !== suspended) {
                        animated = unit
                    }
                    if (animated === suspended) {
                        // Breaking out returns COROUTINE_SUSPENDED, and the saved label decides
                        // where the resume re-enters.
                        break
                    }
                    if (!flag.value) {
                        this._state = scope
                        this.runningFlag = flag
                        this.pendingFlag = flag
                        this.label = 3
                        // The wait budget shrinks by the animation duration, so a duration of 11
                        // leaves 39.
                        val changed = DesktopToolHandler.awaitChange(this.animator, limit, target, this.collector, current, 50L - duration, this)
                        if (changed === suspended) {
                            break
                        }
                        flag.value = changed as Boolean
                        continue
                    }
                    continue
                }
            }
            // Small or cut-off deltas are applied whole without animation, and the wait that
            // follows uses the full budget of 50.
            animator.applyDelta(scope, delta)
            this._state = scope
            this.runningFlag = flag
            this.pendingFlag = flag
            this.label = 1
            val changed = DesktopToolHandler.awaitChange(this.animator, limit, target, this.collector, current, 50L, this)
            if (changed === suspended) {
                break
            }
            flag.value = changed as Boolean
        }
        return suspended
    }
}

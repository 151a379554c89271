/*
 * Holds four separate suspend lambdas in one class: label picks the body, and the shared fields
 * owner, payload, target, enabled and flag carry its arguments. Label 0 logs a connection event,
 * and label 1 animates a float and then runs a callback. Label 2 logs the mouse mode state and may
 * show a one-time toast, and label 3 emits a stored TimestampHolder to a sink and then clears it.
 * Each public constructor fixes one label and one field layout, and create rebuilds that layout.
 * For labels 0, 1 and 3, flag marks that the suspending call was made, so a resumed invokeSuspend
 * skips to the remaining steps.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class MouseModeCoroutine private constructor(
    @JvmField val label: Byte,
    @JvmField var owner: Any?,
    @JvmField val payload: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val target: Any?,
    @JvmField var flag: Boolean,
    completion: CoroutineContinuation?,
) : SuspendFunction2(2, completion), (Any?, Any?) -> Any? {

    /**
     * Label 2 layout: owner is the Context, payload is the toast text and target is the tracker
     * state. Here flag carries tracking and does not mark a suspension.
     */
    constructor(
        tracking: Boolean,
        enabled: Boolean,
        context: Context,
        name: String,
        state: MutableState<Any?>,
        completion: CoroutineContinuation?,
    ) : this(2, context, name, enabled, state, tracking, completion)

    /**
     * Label 3 layout: payload is the state holding the pending TimestampHolder and target is the
     * optional sink. owner starts null and later holds the state that must be cleared.
     */
    constructor(
        state: MutableState<Any?>,
        enabled: Boolean,
        collector: InteractionSink?,
        completion: CoroutineContinuation?,
    ) : this(3, null, state, enabled, collector, false, completion)

    /**
     * Label 0 layout: owner is the resolver, payload is the event name and target is an optional
     * detail string. Label 1 layout below: owner is the receiver, payload is the spec and target
     * is the action to run last.
     */
    constructor(
        resolver: AliasResolver,
        name: String,
        enabled: Boolean,
        detail: String?,
        completion: CoroutineContinuation?,
    ) : this(0, resolver, name, enabled, detail, false, completion)

    constructor(
        receiver: FloatReceiver,
        enabled: Boolean,
        spec: AnimationSpec<Float>,
        onFinished: Action,
        completion: CoroutineContinuation?,
    ) : this(1, receiver, spec, enabled, onFinished, false, completion)

    /**
     * value is not stored. Labels 0, 1 and 3 come back with flag false, while label 2 passes flag
     * through because there it is an input.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        return when (label.toInt()) {
            0 -> MouseModeCoroutine(owner as AliasResolver, payload as String, enabled, target as String?, completion)
            1 -> MouseModeCoroutine(owner as FloatReceiver, enabled, payload as AnimationSpec<Float>, target as Action, completion)
            2 -> MouseModeCoroutine(flag, enabled, owner as Context, payload as String, target as MutableState<Any?>, completion)
            else -> MouseModeCoroutine(payload as MutableState<Any?>, enabled, target as InteractionSink?, completion)
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = Unit.INSTANCE
        val scope = value as CoroutineScope
        val continuation = completion as CoroutineContinuation
        return when (label.toInt()) {
            // label 2 never suspends, so its result is always Unit
            2 -> {
                (create(scope, continuation) as MouseModeCoroutine).invokeSuspend(unit)
                unit
            }
            else -> (create(scope, continuation) as MouseModeCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val unit = Unit.INSTANCE
        when (label.toInt()) {
            0 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val logRepository = (owner as AliasResolver).logRepository
                    // enabled true logs ConnectionStatus.FAILED and enabled false logs CONNECTED.
                    val eventType = if (enabled) ConnectionStatus.FAILED else ConnectionStatus.CONNECTED
                    flag = true
                    if (LogRepository.logEventWithDefaults(
                            logRepository, payload as String, eventType, 0L, target as String?, null, this, 20
                        ) === suspended
                    ) {
                        return suspended
                    }
                }
                return unit
            }
            1 -> {
                if (flag) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val receiver = owner as FloatReceiver
                    // The target is 1.0 when enabled and 0.0 otherwise. flag is set before
                    // animateTo, so a resume after the animation only checks the result.
                    val value = if (enabled) 1.0f else 0.0f
                    flag = true
                    // On both the direct path and the resumed path, the target action runs once
                    // animateTo has returned or resumed without a failure.
                    if (FloatReceiver.animateTo(receiver, value, payload as AnimationSpec<Float>, this, 12) === suspended) {
                        return suspended
                    }
                }
                (target as Action).run()
                return unit
            }
            2 -> {
                val localState = target as MutableState<Any?>
                ResultChecks.throwOnFailure(result)
                // Here flag is the tracking input, and when it is false this body only checks the
                // result. The effective mode is tracker AND pref, so tracker true with pref false
                // logs effective=false.
                if (flag) {
                    Log.i(
                        "HavenGesture",
                        "mouseModeState tracker=" + (localState.value as Boolean) + " pref=" + enabled +
                                " effective=" + ((localState.value as Boolean) && enabled)
                    )
                    val flag1 = localState.value as Boolean
                    val flag2 = TerminalScreenUtils.sharedFlag
                    // Show the hint toast only once
                    if (flag1 && !enabled && !flag2) {
                        // The flag sits in TerminalScreenUtils and is set before the toast, so
                        // later runs of any instance skip the toast.
                        TerminalScreenUtils.sharedFlag = true
                        Toast.makeText(owner as Context, payload as String, Toast.LENGTH_LONG).show()
                    }
                }
                return unit
            }
            else -> {
                var localState = payload as MutableState<Any?>
                // This is the resume path: owner holds the state saved before emit, and that state
                // is cleared now that the sink has taken the event.
                if (flag) {
                    localState = owner as MutableState<Any?>
                    ResultChecks.throwOnFailure(result)
                    localState.value = null
                } else {
                    ResultChecks.throwOnFailure(result)
                    val oldValue = localState.value as TimestampHolder?
                    if (oldValue != null) {
                        val collector = target as InteractionSink?
                        val update: InteractionEvent = if (enabled) StateFailure(oldValue) else StateSuccess(oldValue)
                        // enabled true wraps the holder in StateFailure and false wraps it in
                        // StateSuccess. With no sink the event is dropped but the state is still
                        // cleared, and a null holder does nothing at all.
                        if (collector != null) {
                            owner = localState
                            flag = true
                            if (collector.emit(update, this) === suspended) {
                                return suspended
                            }
                        }
                        localState.value = null
                    }
                }
                return unit
            }
        }
    }
}

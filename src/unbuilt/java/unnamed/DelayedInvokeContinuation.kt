/*
 * Runs one write of [source] into the owner's preferences as a coroutine body, with [mode]
 * choosing the writer: 0 calls persistSensitivityF1, 1 calls persistLongPressG1, and any other
 * value calls persistPrivacyL1. invoke starts a fresh copy built by create with Unit.
 * invokeSuspend returns the writer's COROUTINE_SUSPENDED marker while the write is pending, or
 * Unit otherwise. The writer receives this object as its continuation. When it is resumed, the
 * started flag sends the next invokeSuspend call to the branch that only rethrows a failure result
 * and finishes with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that hands [source] to one of three writers on the owner's
 * preferences. [mode] selects the writer.
 */
class DelayedInvokeContinuation(
    val owner: PreferencesOwner,
    val source: PreferenceValue,
    continuation: Continuation<Any?>,
    val mode: Byte
) : SuspendLambda2(2, continuation), (CoroutineScope, Continuation<Unit>) -> Any? {

    /**
     * Set just before the writer is called, so a later invokeSuspend call knows the write already
     * began and must not start it a second time.
     */
    var started = false

    /**
     * Copies owner and source into a new instance bound to [continuation], and ignores [value].
     * Mode bytes other than 0 and 1 become 2, which selects the same writer as every other such
     * byte.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> = when (mode) {
        0.toByte() -> DelayedInvokeContinuation(owner, source, continuation as Continuation<Any?>, 0)
        1.toByte() -> DelayedInvokeContinuation(owner, source, continuation as Continuation<Any?>, 1)
        else -> DelayedInvokeContinuation(owner, source, continuation as Continuation<Any?>, 2)
    }

    /**
     * Each call runs on a fresh copy from create, so this instance's started flag stays untouched;
     * the three branches behave the same.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val unit = Unit
        return when (mode) {
            0.toByte() -> (create(scope, continuation) as DelayedInvokeContinuation).invokeSuspend(unit)
            1.toByte() -> (create(scope, continuation) as DelayedInvokeContinuation).invokeSuspend(unit)
            else -> (create(scope, continuation) as DelayedInvokeContinuation).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var unit: Any?
        val suspended = COROUTINE_SUSPENDED
        val n = Unit
        when (mode) {
            0.toByte() -> {
                if (started) {
                    if (started) {
                        ResultUtils.throwIfError(result)
                        unit = n
                        return unit
                    }
                    Logger4.logError("call to 'resume' before 'invoke' with coroutine")
                    unit = null
                    return unit
                }

                // Rethrows a failure carried in [result] before anything is written, so a failed
                // start never reaches the writer.
                ResultUtils.throwIfError(result)
                val preferences = owner.preferences
                // Set before the call, so a resumption that arrives while the writer is still
                // running takes the finished path instead of writing again.
                started = true
                // Compares by identity with the marker; a writer that completes without suspending
                // yields Unit straight away.
                unit = if (preferences.persistSensitivityF1(source, this) === suspended) {
                    suspended
                } else {
                    n
                }
                return unit
            }
            1.toByte() -> {
                if (started) {
                    if (started) {
                        ResultUtils.throwIfError(result)
                        unit = n
                        return unit
                    }
                    Logger4.logError("call to 'resume' before 'invoke' with coroutine")
                    unit = null
                    return unit
                }

                ResultUtils.throwIfError(result)
                val data = owner.preferences
                started = true
                // Same start-once protocol as mode 0, with the long-press writer.
                unit = if (data.persistLongPressG1(source, this) === suspended) {
                    suspended
                } else {
                    n
                }
                return unit
            }
            else -> {
                if (started) {
                    if (started) {
                        ResultUtils.throwIfError(result)
                        unit = n
                        return unit
                    }
                    Logger4.logError("call to 'resume' before 'invoke' with coroutine")
                    unit = null
                    return unit
                }

                ResultUtils.throwIfError(result)
                val preferences = owner.preferences
                started = true
                // Reached for every mode byte other than 0 and 1, for example 2 or 7.
                unit = if (preferences.persistPrivacyL1(source, this) === suspended) {
                    suspended
                } else {
                    n
                }
                return unit
            }
        }
    }
}

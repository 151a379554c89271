/*
 * Runs one scale call on the view model's preferences with the given amount: mode 0 calls
 * persistScaleD1, and any other mode calls updateScale. The call is made once. If it suspends, the
 * later resume only checks the result for failure and finishes with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class FloatSuspendLambda(
    private val source: SettingsViewModel,
    private val amount: Float,
    completion: Continuation<Unit>?,
    private val mode: Byte
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Set before the call, so a resume goes to the failure check instead of calling again.
     */
    private var resumed = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (mode.toInt()) {
            0 -> FloatSuspendLambda(source, amount, completion as Continuation<Unit>, 0)
            else -> FloatSuspendLambda(source, amount, completion as Continuation<Unit>, 1)
        }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as FloatSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (resumed) {
            return if (resumed) {
                ResultKt.throwOnFailure(result)
                Unit
            } else {
                Logger4.logError("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
        ResultKt.throwOnFailure(result)

        val holder = source.preferences
        resumed = true
        val call = when (mode.toInt()) {
            0 -> holder.persistScaleD1(amount, this)
            else -> holder.updateScale(amount, this)
        }
        // A call that finishes without suspending still yields Unit, so its own value is dropped.
        return if (call === suspended) suspended else Unit
    }
}

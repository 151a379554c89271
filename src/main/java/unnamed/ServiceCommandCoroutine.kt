/*
 * Runs one guest service command as a two-argument suspend lambda: label 0 removes serviceName, 1
 * starts it and any other value stops it. invoke makes a fresh copy through create and runs
 * invokeSuspend with Unit. The first pass runs the command, and only if it throws does it emit a
 * prefixed message to the owner's errorFlow. started records that this pass has run, so a call
 * that resumes after a suspended emit only rethrows a failed result and returns Unit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import unnamed.CoroutineState as SuspendState
import unnamed.Results as ResultValues
import unnamed.SuspendLambdaFrame2 as SuspendFunction2
import unnamed.UnitKey as UnitValue
import kotlin.coroutines.Continuation

class ServiceCommandCoroutine(
    @JvmField val owner: DesktopViewModel,
    @JvmField val serviceName: String,
    completion: Continuation<Any?>?,
    @JvmField val label: Byte,
) : SuspendFunction2(2, completion), (Any?, Any?) -> Any? {

    /**
     * Set to the FailureResult just before the error message is emitted.
     */
    @JvmField
    var lastResult: Any? = null

    @JvmField
    var started: Boolean = false

    @JvmField
    var scope: Any? = null

    /**
     * The copy keeps owner, serviceName and label. value becomes its scope, and any label above 1
     * is rebuilt as 2, which also stops the service.
     */
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        val coroutine = when (label.toInt()) {
            0 -> ServiceCommandCoroutine(owner, serviceName, completion, 0)
            1 -> ServiceCommandCoroutine(owner, serviceName, completion, 1)
            else -> ServiceCommandCoroutine(owner, serviceName, completion, 2)
        }
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val coroutineScope = value as CoroutineScope
        val continuation = completion as Continuation<Any?>
        return (create(coroutineScope, continuation) as ServiceCommandCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val unit = UnitValue.INSTANCE
        if (started) {
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            var outcome: Any?
            try {
                val serviceManager = owner.sessionManager.getGuestServiceManager()
                when (label.toInt()) {
                    0 -> serviceManager.removeService(serviceName)
                    1 -> serviceManager.startService(serviceName)
                    else -> serviceManager.stopService(serviceName)
                }
                outcome = unit
            } catch (t: Throwable) {
                outcome = FailureResult(t)
            }
            val error = ResultValues.exceptionOrNull(outcome)
            if (error != null) {
                val prefix = when (label.toInt()) {
                    0 -> "Couldn't remove service: "
                    1 -> "Couldn't start service: "
                    else -> "Couldn't stop service: "
                }
                val message = Strings.concat(prefix, error.message)
                scope = null
                lastResult = outcome
                started = true
                // The fields are set before emit so that, if emit suspends, the resumed call takes
                // the started branch and does not run the command again.
                if (owner.errorFlow.emit(message, this) === suspended) {
                    return suspended
                }
            }
        }
        return unit
    }
}

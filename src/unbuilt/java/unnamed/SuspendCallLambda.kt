/*
 * Wraps one request call on an SSH session as a suspend lambda with no arguments: mode 0 calls
 * handleRequest, and any other mode calls handleRequestAlt. Unlike the Unit lambdas, it passes the
 * call's value through, either directly or as the resume result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class SuspendCallLambda(
    private val service: SshSession,
    private val request: SessionRequest,
    completion: Continuation<Unit>?,
    private val mode: Byte
) : SuspendLambda(1, completion), Function1<Continuation<Unit>, Any?> {

    /**
     * Guards against calling the session twice: after a suspension, the resumed value is checked
     * for failure and returned.
     */
    private var resumed = false

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        when (mode.toInt()) {
            0 -> SuspendCallLambda(service, request, completion as Continuation<Unit>, 0)
            else -> SuspendCallLambda(service, request, completion as Continuation<Unit>, 1)
        }

    override fun invoke(p1: Continuation<Unit>): Any? =
        (create(p1) as SuspendCallLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (resumed) {
            return if (resumed) {
                ResultKt.throwOnFailure(result)
                result
            } else {
                Logger4.logError("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
        ResultKt.throwOnFailure(result)

        val dispatcher = service
        resumed = true
        val call = when (mode.toInt()) {
            0 -> dispatcher.handleRequest(request, this)
            else -> dispatcher.handleRequestAlt(request, this)
        }
        // A suspending call returns COROUTINE_SUSPENDED, which is handed up so the caller waits;
        // otherwise the value is returned at once.
        return if (call === suspended) suspended else call
    }
}

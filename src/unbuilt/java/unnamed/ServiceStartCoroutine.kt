/*
 * Runs a one-argument suspend lambda over a ServiceHost in one of two forms picked by label. Label
 * 0 calls RangeUtils.settle with an EmptyCallback unless host.done is already true. Label 1 does
 * no work itself; it runs a fresh label-0 instance and waits for it. In both forms, started is set
 * before the suspending call, so a resumed invokeSuspend only rethrows a failure and returns Unit.
 */
package unnamed

class ServiceStartCoroutine(
    @JvmField val host: ServiceHost,
    completion: CoroutineContinuation?,
    @JvmField val label: Byte,
) : SuspendFunction2(1, completion), (Any?) -> Any? {

    @JvmField
    var started: Boolean = false

    override fun create(completion: CoroutineContinuation?): CoroutineContinuation {
        return when (label.toInt()) {
            0 -> ServiceStartCoroutine(host, completion, 0)
            else -> ServiceStartCoroutine(host, completion, 1)
        }
    }

    override fun invoke(completion: Any?): Any? {
        val continuation = completion as CoroutineContinuation
        return (create(continuation) as ServiceStartCoroutine).invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val unit = Unit.INSTANCE
        when (label.toInt()) {
            0 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // When host.done is true the settle call is skipped and Unit is returned at
                    // once.
                    if (!host.done) {
                        val emptyCallback = EmptyCallback()
                        started = true
                        if (RangeUtils.settle(host, emptyCallback, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return unit
            }
            else -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    started = true
                    // Runs the label-0 body with this coroutine as its continuation
                    val inner = ServiceStartCoroutine(host, null, 0)
                    // The inner instance's null completion is never used, because invoke copies
                    // the instance through create with this as its completion.
                    if (inner.invoke(this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}

package unnamed

import java.util.concurrent.atomic.AtomicInteger

/**
 * Increments owner's version counter and stores the new value in counter. It then runs
 * ScopedCounterBlock in the scope's context and, if notify is set, posts the value for key.
 */
class ScopedCounterSuspend(@JvmField val counter: ValueBox, @JvmField val model: ClusterScope, @JvmField val scope: ScopeLock, @JvmField val key: Any?, @JvmField val notify: kotlin.Boolean, completion: Continuation<Any?>?) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    @JvmField var holder: ValueBox? = null
    @JvmField var phase: Byte = 0
    override fun create(completion: Continuation<Any?>): Continuation<Any?> {
        return ScopedCounterSuspend(counter, model, scope, key, notify, completion)
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<Any?>) as ScopedCounterSuspend).invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var o: Any? = result
        val target = when (phase) {
            1.toByte() -> {
                val resumed = holder
                ResultKt.throwIfError(o)
                resumed
            }

            0.toByte() -> {
                ResultKt.throwIfError(o)
                val tracker = model.versionCounter()
                holder = counter
                phase = 1
                // For example, a counter at 4 becomes 5, and 5 is stored in counter below.
                o = (tracker.source.value as AtomicInteger).incrementAndGet()
                counter
            }

            2.toByte() -> {
                ResultKt.throwIfError(o)
                return publish()
            }

            else -> {
                Logger4.logError("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        (target as ValueBox).value = (o as Number).toInt()
        holder = null
        phase = 2
        val lockScope = scope
        // A closed scope logs and returns null. counter has already been updated, but the block
        // does not run and nothing is published.
        if (lockScope.closed.get()) {
            Logger4.logError("This scope has already been closed.")
            return null
        }
        val blockResult = BundleFactory.runInContext(lockScope.context, ScopedCounterBlock(lockScope, key, null), this)
        // phase is already 2, so a resume after suspension goes straight to publish.
        if ((if (blockResult !== CoroutineSingletons.COROUTINE_SUSPENDED) Unit.INSTANCE else blockResult) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
        return publish()
    }

    // reports the new counter value for the key when requested
    private fun publish(): Any? {
        if (notify) {
            // A null key hashes to 0.
            model.events.offer(HashedResult(key, key?.hashCode() ?: 0, counter.value))
        }
        return Unit.INSTANCE
    }
}

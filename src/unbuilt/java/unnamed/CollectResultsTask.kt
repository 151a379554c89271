package unnamed

/**
 * Resolves a value from owner and runs each pending action of holder against a ResultCollector. It
 * then sets the flag under the mutex and returns the value with its hash and owner's current
 * version.
 */
class CollectResultsTask(@JvmField val owner: ClusterScope, @JvmField val scope: SuspendRunCoroutine, @JvmField val holder: BidiLayoutHolder, completion: Continuation<Any?>?) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    @JvmField var lock: Mutex? = null
    @JvmField var result: AuthState? = null
    @JvmField var state: Deferred<Any?>? = null
    @JvmField var pending: Any? = null
    @JvmField var saved: Any? = null
    @JvmField var iterator: Iterator<*>? = null
    @JvmField var hash: Int = 0
    @JvmField var phase: Byte = 0
    override fun create(completion: Continuation<Any?>): Continuation<Any?> {
        return CollectResultsTask(owner, scope, holder, completion)
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<Any?>) as CollectResultsTask).invokeSuspend(Unit.INSTANCE)
    }

    /**
     * phase records where the last suspension happened: 0 not started, 1 in resolve, 2 inside an
     * action, 3 waiting for the lock, 4 reading the version. Any other value is a resume without
     * invoke.
     */
    override fun invokeSuspend(input: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var o: Any? = input
        lateinit var mutex: Mutex
        lateinit var flag: AuthState
        lateinit var valueRef: Deferred<Any?>
        var collector: ResultCollector? = null
        var actions: Iterator<*>? = null
        var value: Any? = null
        var valueHash = 0
        // 1 stores the resolved value, 2 runs the pending actions, 3 takes the lock,
        // 4 finishes under the lock, 5 builds the result
        var step: Int
        when (phase.toInt()) {
            0 -> {
                ResultKt.throwIfError(o)
                mutex = Mutex2()
                flag = AuthState()
                val ref = Deferred<Any?>()
                lock = mutex
                this.result = flag
                state = ref
                // pending holds the Deferred while in phase 1 and the collector while in phase 2,
                // so its cast on resume depends on phase.
                pending = ref
                phase = 1
                o = owner.resolve(true, scope, this)
                if (o === suspended) return suspended
                valueRef = ref
                step = 1
            }

            1 -> {
                valueRef = pending as Deferred<Any?>
                flag = this.result as AuthState
                mutex = lock as Mutex
                ResultKt.throwIfError(o)
                step = 1
            }

            2 -> {
                actions = iterator
                collector = pending as ResultCollector
                valueRef = state as Deferred<Any?>
                flag = this.result as AuthState
                mutex = lock as Mutex
                ResultKt.throwIfError(o)
                step = 2
            }

            3 -> {
                mutex = saved as Mutex
                valueRef = state as Deferred<Any?>
                flag = this.result as AuthState
                ResultKt.throwIfError(o)
                step = 4
            }

            4 -> {
                valueHash = hash
                value = saved
                ResultKt.throwIfError(o)
                step = 5
            }

            else -> {
                Logger4.logError("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        while (true) {
            when (step) {
                1 -> {
                    valueRef.value = (o as HashedResult).value
                    collector = ResultCollector(mutex, flag, valueRef, owner)
                    val items = holder.pendingActions as List<*>?
                    if (items == null) {
                        step = 3
                    } else {
                        actions = items.iterator()
                        step = 2
                    }
                }

                2 -> {
                    val remaining = actions as Iterator<*>
                    if (remaining.hasNext()) {
                        val action = remaining.next() as Function2<Any?, Any?, Any?>
                        // All locals are written back before the action runs because it may
                        // suspend. Phase 2 resumes at step 2 with the same iterator and goes on to
                        // the next action.
                        lock = mutex
                        this.result = flag
                        state = valueRef
                        pending = collector
                        saved = null
                        iterator = remaining
                        phase = 2
                        if (action.invoke(collector, this) === suspended) return suspended
                    } else {
                        step = 3
                    }
                }

                3 -> {
                    // The list is cleared only after every action has run. An action that throws
                    // leaves it in place.
                    holder.pendingActions = null
                    lock = null
                    this.result = flag
                    state = valueRef
                    pending = null
                    saved = mutex
                    iterator = null
                    phase = 3
                    if (mutex.lock(this) === suspended) return suspended
                    step = 4
                }

                4 -> {
                    try {
                        // finally releases the mutex even if setting the flag throws.
                        flag.value = true
                    } finally {
                        mutex.unlock(null)
                    }
                    value = valueRef.value
                    // A null value hashes to 0.
                    valueHash = value?.hashCode() ?: 0
                    val counter = owner.versionCounter()
                    lock = null
                    this.result = null
                    state = null
                    pending = null
                    // Only the value and its hash are needed after the version read, so the other
                    // fields are cleared first.
                    saved = value
                    hash = valueHash
                    phase = 4
                    o = counter.currentValue()
                    if (o === suspended) return suspended
                    step = 5
                }

                else -> return HashedResult(value, valueHash, (o as Number).toInt())
            }
        }
    }
}

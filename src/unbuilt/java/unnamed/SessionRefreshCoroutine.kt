/*
 * Five settings-screen suspend blocks share this class, and caseIndex selects one. Case 0 collects
 * the view model clock's tick flow. Case 1 runs the app-info check on the IO scheduler while
 * lockStateFlow is true. Case 2 reloads preferences, and case 3 syncs file access. Case 4, used
 * for any other index, loads all keystore entries and returns how many carry a reference. Each
 * block suspends at most once, and started tells a resume apart from the first entry. create
 * builds a new instance per run with the same view model and case.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block shared by several settings actions; [caseIndex] selects which one runs.
 */
class SessionRefreshCoroutine(
    val viewModel: SettingsViewModel,
    completion: CoroutineContinuation?,
    val caseIndex: Byte,
) : CoroutineLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * Set right before a block's only suspending call, so on re-entry the call's result is already
     * in hand.
     */
    var started: Boolean = false

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        val caseIndex = this.caseIndex
        val viewModel = this.viewModel
        when (caseIndex.toInt()) {
            // Every index above 3 becomes 4.
            0 -> return SessionRefreshCoroutine(viewModel, completion, 0)
            1 -> return SessionRefreshCoroutine(viewModel, completion, 1)
            2 -> return SessionRefreshCoroutine(viewModel, completion, 2)
            3 -> return SessionRefreshCoroutine(viewModel, completion, 3)
            else -> return SessionRefreshCoroutine(viewModel, completion, 4)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val caseIndex = this.caseIndex
        val unit = UnitResult.INSTANCE
        val scope = p1 as CoroutineScope?
        val completion = p2 as CoroutineContinuation?
        when (caseIndex.toInt()) {
            // Case 0 ignores the body's return value and reports suspension to its caller.
            0 -> {
                (create(scope, completion) as SessionRefreshCoroutine).invokeSuspend(unit)
                return CoroutineState.COROUTINE_SUSPENDED
            }
            1 -> return (create(scope, completion) as SessionRefreshCoroutine).invokeSuspend(unit)
            2 -> return (create(scope, completion) as SessionRefreshCoroutine).invokeSuspend(unit)
            3 -> return (create(scope, completion) as SessionRefreshCoroutine).invokeSuspend(unit)
            else -> return (create(scope, completion) as SessionRefreshCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val caseIndex = this.caseIndex
        var unit: Any? = UnitResult.INSTANCE
        val viewModel = this.viewModel
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (caseIndex.toInt()) {
            0 -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Each tick is handed to a ChannelWrapper bound to the view model.
                    val ticks = viewModel.clock.ticks
                    val channelWrapper = ChannelWrapper(viewModel, 21)
                    this.started = true
                    if (ticks.flow.collect(channelWrapper, this) === suspended) {
                        return suspended
                    }
                }
                // Collecting never completes normally.
                PrimitiveConfigFactory.throwUnsupported()
                return null
            }
            // The lock flag is raised before the IO check and lowered on every exit. It drops
            // after a result. It also drops before a failure is rethrown, whether that failure was
            // thrown when starting the check or came in as a failed result on resume. While the
            // check is suspended, the flag stays true.
            1 -> {
                val lockState = viewModel.lockStateFlow
                val started = this.started
                var outcome = result
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(outcome)
                    } catch (e: Throwable) {
                        lockState.updateState(null, false)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    lockState.updateState(null, true)
                    try {
                        val appInfo = viewModel.appInfo
                        this.started = true
                        // The check runs off the caller's dispatcher, and a suspension returns
                        // right away with the lock still held.
                        outcome = ContextSwitch.withContext(IoScheduler.INSTANCE, SuspendTask(appInfo, null, 15), this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        lockState.updateState(null, false)
                        throw e
                    }
                }
                lockState.updateState(null, false)
                return unit
            }
            // Case 2 returns COROUTINE_SUSPENDED if reload suspends, and Unit otherwise. Reload's
            // own immediate result is discarded, and a resume returns Unit after checking for
            // failure.
            2 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val preferences = viewModel.preferences
                    this.started = true
                    if (preferences.reload(this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            // Case 3 follows the same pattern with fileAccess.sync instead of reload.
            3 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val fileAccess = viewModel.fileAccess
                    this.started = true
                    if (fileAccess.sync(this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            else -> {
                val started = this.started
                var loaded = result
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(loaded)
                } else {
                    ResultChecks.throwOnFailure(loaded)
                    val keystoreRepository = viewModel.keystoreRepository
                    this.started = true
                    // The result of loadAll, whether immediate or resumed, is treated as an
                    // Iterable of KeystoreEntry below.
                    loaded = keystoreRepository.store.loadAll(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // Counts the entries that carry a reference.
                val entries = loaded as Iterable<*>
                // Empty collections skip the loop; for example, entries with references [set,
                // null, set] give 2. The check after the pre-increment fires only if the count
                // wraps negative past Int.MAX_VALUE. In that case it calls
                // CollectionChecks.throwCountOverflow.
                var count = 0
                if (entries !is Collection<*> || !entries.isEmpty()) {
                    for (entry in entries) {
                        if ((entry as KeystoreEntry).reference != null && ++count < 0) {
                            CollectionChecks.throwCountOverflow()
                            throw NullPointerException()
                        }
                    }
                }
                // Unlike the other cases, this one returns the count, boxed, as its result instead
                // of Unit.
                return count
            }
        }
    }
}

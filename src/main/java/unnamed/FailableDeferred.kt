package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi

/**
 * The app's name for kotlinx's CompletableDeferred<Any?> (the first commit's FailableDeferred.java,
 * a copy of the library's CompletableDeferredImpl, stays out): every call goes on to a real one.
 */
@OptIn(InternalForInheritanceCoroutinesApi::class)
class FailableDeferred private constructor(deferred: CompletableDeferred<Any?>) : CompletableDeferred<Any?> by deferred {
    constructor() : this(CompletableDeferred())

    /** Completes with [value] (a picked file's request); false when already completed. */
    fun submit(value: Any?): Boolean = complete(value)
}
